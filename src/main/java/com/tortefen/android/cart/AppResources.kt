package com.tortefen.android.cart

import android.content.Context
import com.tortefen.android.feature.shared.imageloader.GlideImageLoader
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

class AppResources constructor(
    context: Context
) {
    /**
     * Glide.with ties these requests to the lifecycle of the given context, such as an
     * activity.
     */
    val glideRequests: RequestManager = Glide.with(context)
    val sharedResources: GlideImageLoader = GlideImageLoader.with(context)
}
