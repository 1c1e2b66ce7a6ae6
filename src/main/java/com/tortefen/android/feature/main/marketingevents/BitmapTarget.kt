/*
 * Wraps a Glide bitmap load in an RxJava Single. A successful load emits the bitmap, and a failed
 * load emits an IllegalStateException.
 */
package com.tortefen.android.feature.main.marketingevents

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
import com.bumptech.glide.request.transition.Transition
import io.reactivex.SingleEmitter

class BitmapTarget(
    private val emitter: SingleEmitter<Bitmap>,
    width: Int = SIZE_ORIGINAL,
    height: Int = SIZE_ORIGINAL

) : CustomTarget<Bitmap>(width, height) {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        emitter.onSuccess(resource)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        emitter.onError(IllegalStateException("Bitmap could not be loaded"))
    }

    /**
     * Nothing needs releasing here, because the bitmap goes straight to the emitter and this
     * target never keeps it.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        // do nothing
    }
}
