/*
 * Adapts a function that builds a Glide request into the callback form Epoxy's preloader uses:
 * invoke has the holder start a request for the view data. It builds that request from the
 * holder's RequestManager, the model and the same view data.
 */
package com.tortefen.android.feature.feed.beauty

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.GlidePreloadRequestHolder
import com.airbnb.epoxy.preload.ViewData
import com.airbnb.epoxy.preload.ViewMetadata
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager

/**
 * Starts a preload request on the target with the request built for the given model.
 */
class PreloadRequestBuilder<T : EpoxyModel<*>>(
    private val requestBuilder: (RequestManager, T, ViewData<ViewMetadata?>) -> RequestBuilder<*>
) : (T, GlidePreloadRequestHolder, ViewData<ViewMetadata?>) -> Unit {
    override fun invoke(
        model: T,
        target: GlidePreloadRequestHolder,
        viewData: ViewData<ViewMetadata?>
    ) = target.startRequest(
        viewData
    ) { requestManager: RequestManager ->
        requestBuilder(requestManager, model, viewData)
    }
}
