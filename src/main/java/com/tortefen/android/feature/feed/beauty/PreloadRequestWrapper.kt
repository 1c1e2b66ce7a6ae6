/*
 * Adapts a three-argument Glide request factory to the preload callback that Epoxy takes. Each
 * call starts a request on the holder for the given view data, and the request itself comes from
 * requestFactory, which gets the holder's RequestManager together with the model and view data.
 */
package com.tortefen.android.feature.feed.beauty

import com.airbnb.epoxy.GlidePreloadRequestHolder
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.preload.ViewData

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager

internal class PreloadRequestWrapper(
    private val requestFactory: (
        requestManager: RequestManager,
        model: EpoxyModel<*>,
        viewData: ViewData<*>
    ) -> RequestBuilder<out Any>
) : (EpoxyModel<*>, GlidePreloadRequestHolder, ViewData<*>) -> Unit {

    /**
     * target.startRequest supplies the RequestManager; model and viewData from this call are captured and
     * handed on to requestFactory.
     */
    override fun invoke(model: EpoxyModel<*>, target: GlidePreloadRequestHolder, viewData: ViewData<*>) {
        // requestFactory only runs when startRequest invokes this lambda; invoke never calls it
        // directly.
        target.startRequest(viewData) { requestManager: RequestManager ->
            requestFactory(requestManager, model, viewData)
        }
    }
}
