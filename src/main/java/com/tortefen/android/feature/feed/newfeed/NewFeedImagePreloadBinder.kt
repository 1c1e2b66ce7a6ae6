package com.tortefen.android.feature.feed.newfeed

import com.airbnb.epoxy.c0
import com.airbnb.epoxy.preload.h_2
import com.airbnb.epoxy.EpoxyModel
import com.bumptech.glide.RequestManager
import com.bumptech.glide.j_2

class NewFeedImagePreloadBinder(
    private val requestFactory: (RequestManager, EpoxyModel<*>, h_2) -> j_2<*>
) : (EpoxyModel<*>, c0<*>, h_2) -> Unit {
    /**
     * The request is built inside the lambda given to target.m, which supplies the RequestManager.
     */
    override fun invoke(model: EpoxyModel<*>, target: c0<*>, viewData: h_2) {
        target.m(viewData) { requestManager ->
            requestFactory(requestManager, model, viewData)
        }
    }
}
