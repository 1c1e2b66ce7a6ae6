/*
 * Builds the Glide request used to preload a style card's image from its styleImageUrl.
 */
package com.tortefen.android.feature.feed.beauty

import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.preload.ViewData
import com.airbnb.epoxy.preload.ViewMetadata
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.tortefen.common.util.dip
import com.tortefen.ui.designsystem.card.Card2Grid30to37StyleModel

/**
 * Builds the preload request for a style card's image with 4dp rounded corners.
 */
internal class ThumbnailPreloadRequest(private val view: EpoxyRecyclerView) :
    (RequestManager, Card2Grid30to37StyleModel, ViewData<ViewMetadata?>) -> RequestBuilder<*> {
    /**
     * CenterCrop runs before RoundedCorners, so the corners are cut on the already cropped bitmap;
     * the radius comes from view.dip(4) on the recycler view given to the constructor.
     */
    override fun invoke(
        requestManager: RequestManager,
        epoxyModel: Card2Grid30to37StyleModel,
        viewData: ViewData<ViewMetadata?>
    ): RequestBuilder<*> = requestManager
        .load(epoxyModel.styleImageUrl)
        .transform(CenterCrop(), RoundedCorners(view.dip(4)))
}
