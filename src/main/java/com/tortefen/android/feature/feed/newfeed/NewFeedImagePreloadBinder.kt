/*
 * Connects Epoxy's Glide preloading to a request factory supplied by the caller. For each model
 * due for preloading, it starts a request on the given holder, and the factory turns the holder's
 * RequestManager, the model and its view data into a Glide RequestBuilder.
 */
package com.tortefen.android.feature.feed.newfeed

import com.airbnb.epoxy.GlidePreloadRequestHolder
import com.airbnb.epoxy.preload.ViewData
import com.airbnb.epoxy.EpoxyModel
import com.bumptech.glide.RequestManager
import com.bumptech.glide.RequestBuilder

class NewFeedImagePreloadBinder(
    private val requestFactory: (RequestManager, EpoxyModel<*>, ViewData<*>) -> RequestBuilder<*>
) : (EpoxyModel<*>, GlidePreloadRequestHolder, ViewData<*>) -> Unit {
    /**
     * The request is built inside the lambda given to target.startRequest, which supplies the RequestManager.
     */
    override fun invoke(model: EpoxyModel<*>, target: GlidePreloadRequestHolder, viewData: ViewData<*>) {
        target.startRequest(viewData) { requestManager ->
            requestFactory(requestManager, model, viewData)
        }
    }
}
