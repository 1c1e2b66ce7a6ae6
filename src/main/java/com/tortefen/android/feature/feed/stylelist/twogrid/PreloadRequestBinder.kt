package com.tortefen.android.feature.feed.stylelist.twogrid

import com.airbnb.epoxy.c0
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.preload.h_2
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager

class PreloadRequestBinder<R : EpoxyModel<*>>(
    val requestBuilder: (RequestManager, R, h_2) -> RequestBuilder<*>
) : Function3<R, c0, h_2, Unit> {
    override fun invoke(model: R, target: c0, viewData: h_2): Unit {
        // requestBuilder runs only inside the lambda given to target.m, which supplies the
        // RequestManager alongside this model and viewData.
        target.m(viewData) {
            requestBuilder(it, model, viewData)
        }
    }
}
