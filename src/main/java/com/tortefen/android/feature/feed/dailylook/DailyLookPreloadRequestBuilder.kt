/*
 * Builds the Glide request that Epoxy's preloader uses to fetch a daily look card's image ahead of
 * scrolling, sized against the given list.
 */
package com.tortefen.android.feature.feed.dailylook

import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.preload.ViewData
import com.airbnb.epoxy.preload.ViewMetadata
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.tortefen.common.util.dip

class DailyLookPreloadRequestBuilder(private val view: EpoxyRecyclerView) : Function3<RequestManager, DailylookStyleModel, ViewData<out ViewMetadata>, RequestBuilder<out Any>> {

    /**
     * Centre crop, then 4dp rounded corners; preloading only helps if the bound card loads the
     * same URL with these transforms.
     */
    override fun invoke(requestManager: RequestManager, epoxyModel: DailylookStyleModel, holder: ViewData<out ViewMetadata>): RequestBuilder<out Any> {
        return requestManager
                .load(epoxyModel.styleImageUrl)
                .transform(CenterCrop(), RoundedCorners(view.dip(4)))
    }
}
