package com.tortefen.android.feature.feed.beauty

import com.airbnb.epoxy.c0
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.preload.h_2

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager

private class PreloadRequestWrapper(
    private val requestFactory: (
        requestManager: RequestManager,
        model: u,
        viewData: h_2
    ) -> RequestBuilder<out Any>
) : (u, c0, h_2) -> Unit {

    /**
     * target.m supplies the RequestManager; model and viewData from this call are captured and
     * handed on to requestFactory.
     */
    override fun invoke(model: u, target: c0, viewData: h_2) {
        target.m(viewData) { requestManager: RequestManager ->
            requestFactory(requestManager, model, viewData)
        }
    }
}
