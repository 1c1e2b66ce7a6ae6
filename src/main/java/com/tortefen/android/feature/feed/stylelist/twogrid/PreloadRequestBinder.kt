package com.tortefen.android.feature.feed.stylelist.twogrid

import com.airbnb.epoxy.GlidePreloadRequestHolder
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.preload.ViewData
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager

class PreloadRequestBinder<R : EpoxyModel<*>>(
    val requestBuilder: (RequestManager, R, ViewData<*>) -> RequestBuilder<*>
) : Function3<R, GlidePreloadRequestHolder, ViewData<*>, Unit> {
    override fun invoke(model: R, target: GlidePreloadRequestHolder, viewData: ViewData<*>): Unit {
        // requestBuilder runs only inside the lambda given to target.startRequest, which supplies the
        // RequestManager alongside this model and viewData.
        target.startRequest(viewData) {
            requestBuilder(it, model, viewData)
        }
    }
}
