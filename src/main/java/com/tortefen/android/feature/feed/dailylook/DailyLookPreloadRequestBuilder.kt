package com.tortefen.android.feature.feed.dailylook

import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.preload.h_2
import com.airbnb.epoxy.preload.i_2
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.j_2
import com.tortefen.common.util.dip

/**
 * Builds the image request used to preload a style card's image ahead of display.
 */
class DailyLookPreloadRequestBuilder(private val view: EpoxyRecyclerView) : Function3<RequestManager, DailylookStyleModel, h_2<out i_2>, RequestBuilder<out Any>> {

    override fun invoke(requestManager: RequestManager, epoxyModel: DailylookStyleModel, holder: h_2<out i_2>): RequestBuilder<out Any> {
        return requestManager
                .v(epoxyModel.styleImageUrl())
                .p0(j_2(), RoundedCorners(view.dip(4)))
    }
}
