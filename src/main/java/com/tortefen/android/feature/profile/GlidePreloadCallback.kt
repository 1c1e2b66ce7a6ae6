/*
 * Adapts a caller-supplied request factory to Epoxy's Glide preload hook. invoke forwards to
 * preloadImages, which gives the holder a function that builds a request from the RequestManager
 * it receives, together with the same model and view data.
 */
package com.tortefen.android.feature.profile

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.preload.ViewData
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager

class GlidePreloadCallback(
	private val requestFactory: Function3<RequestManager, EpoxyModel<*>, ViewData<*>, RequestBuilder<*>>
) : Function3<EpoxyModel<*>, com.airbnb.epoxy.GlidePreloadRequestHolder, ViewData<*>, Unit> {
	override fun invoke(
			model: EpoxyModel<*>,
			target: com.airbnb.epoxy.GlidePreloadRequestHolder,
			viewData: ViewData<*>
	): Unit {
		preloadImages(model, target, viewData)
	}

	fun preloadImages(model: EpoxyModel<*>, target: com.airbnb.epoxy.GlidePreloadRequestHolder, viewData: ViewData<*>): Unit {
		target.startRequest(viewData, object : Function1<RequestManager, RequestBuilder<*>> {
			override fun invoke(
					requestManager: RequestManager
			): RequestBuilder<*> {
				// Captures model and viewData from the enclosing call, so each request is built
				// for the item being preloaded.
				return requestFactory.invoke(requestManager, model, viewData)
			}
		})
		return Unit
	}
}
