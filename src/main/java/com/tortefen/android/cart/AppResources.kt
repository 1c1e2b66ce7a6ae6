package com.tortefen.android.cart

import android.content.Context
import com.tortefen.android.feature.shared.imageloader.GlideImageLoader
import com.tortefen.android.image.GlideApp
import com.tortefen.android.image.GlideRequests

class AppResources constructor(
    context: Context
) {
    /**
     * GlideApp.with ties these requests to the lifecycle of the given context, such as an
     * activity.
     */
    val glideRequests: GlideRequests = GlideApp.with(context)
    val sharedResources: GlideImageLoader = GlideImageLoader.from(context)
}
