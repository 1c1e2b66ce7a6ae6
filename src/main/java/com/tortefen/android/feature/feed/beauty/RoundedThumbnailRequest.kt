package com.tortefen.android.feature.feed.beauty

import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.preload.ViewData
import com.airbnb.epoxy.preload.ViewMetadata
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.ui.designsystem.card.Card2Grid30to37StyleModel
import kotlin.jvm.functions.Function3

class RoundedThumbnailRequest(
    private val recyclerView: EpoxyRecyclerView
) : Function3<RequestManager, Card2Grid30to37StyleModel, ViewData<out ViewMetadata>, RequestBuilder<out Any>> {
    override fun invoke(
        requestManager: RequestManager,
        epoxyModel: Card2Grid30to37StyleModel,
        viewData: ViewData<out ViewMetadata>
    ): RequestBuilder<out Any> {
        // Transformations run in the order given, so CenterCrop is applied first and the corners are
        // rounded afterwards; the 4 dp radius is converted to pixels with the RecyclerView's
        // density.
        return requestManager.load(epoxyModel.styleImageUrl)
                .transform(CenterCrop(), RoundedCorners(recyclerView.dipIntToPixels(4)))
    }
}
