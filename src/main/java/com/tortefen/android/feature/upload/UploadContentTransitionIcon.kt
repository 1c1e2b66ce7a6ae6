/*
 * Shows an image and animates it between the two layers of a TransitionDrawable in 300 ms; any
 * other drawable makes both calls do nothing.
 */
package com.tortefen.android.feature.upload

import android.content.Context
import android.graphics.drawable.TransitionDrawable
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView

class UploadContentTransitionIcon @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {

    private val DURATION: Int

    fun startTransition() {
        (drawable as? TransitionDrawable)?.run {
            // Resetting first makes every call play from the first layer.
            this.resetTransition()
            startTransition(DURATION)
        }
    }

    fun reverseTransition() {
        (drawable as? TransitionDrawable)?.reverseTransition(DURATION)
    }

    init {
        scaleType = ImageView.ScaleType.CENTER
        (drawable as? TransitionDrawable)?.isCrossFadeEnabled = true
        DURATION = 300
    }
}
