/*
 * Builds the Glide request that preloads a plain style card's thumbnail, in the function shape
 * Epoxy's Glide preloading takes. It loads the model's styleImageUrl and applies a centre crop,
 * then rounded corners.
 */
package com.tortefen.android.feature.feed.newfeed

import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.preload.ViewData
import com.airbnb.epoxy.preload.ViewMetadata
import com.bumptech.glide.RequestManager
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.tortefen.common.util.dip
import com.tortefen.ui.designsystem.card.Card2Grid30to37StyleModel

internal class ThumbnailRequestProvider(private val view: EpoxyRecyclerView) :
    Function3<RequestManager, Card2Grid30to37StyleModel, ViewData<out ViewMetadata>,
        RequestBuilder<out Any>> {
    override fun invoke(
        requestManager: RequestManager,
        epoxyModel: Card2Grid30to37StyleModel,
        viewHolder: ViewData<out ViewMetadata>): RequestBuilder<out Any> {
        val request = (requestManager.load(epoxyModel.styleImageUrl))
            .transform(com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                RoundedCorners(view.dip(4)))
        return request
    }
}
