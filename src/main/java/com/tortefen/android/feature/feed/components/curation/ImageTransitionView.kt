/*
 * Stacks two center-cropped images and slides the upper one away to reveal the next picture. Each
 * animateTransition copies the upper image down to the lower one, then starts a slide on the upper
 * image in the next direction and sets the next drawable on it from the animation listener.
 * Directions and drawables come from CyclicSupplier instances that wrap around. Setting drawables
 * restarts the cycle and shows its first element beneath, and reset clears the images and cancels
 * the slide in progress.
 */
package com.tortefen.android.feature.feed.components.curation

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.AnimRes
import androidx.appcompat.widget.AppCompatImageView
import com.tortefen.android.R
import com.tortefen.android.common.extensions.ActivityResolver
import com.tortefen.android.common.extensions.AnimationListeners

class ImageTransitionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Declaration order sets the default cycle: left, up, right, down, then left again.
     */
    enum class SlideDirection constructor(@AnimRes val resId: Int) {
        LEFT(R.anim.slide_to_left),
        UP(R.anim.slide_to_up),
        RIGHT(R.anim.slide_to_right),
        DOWN(R.anim.slide_to_down)
    }

    // Hands out the elements in round-robin order; null when there are none.
    class CyclicSupplier<out T>(private val elements: Array<out T>) {
        private var index = 0

        fun next(): T? {
            // Guards the modulo below against a zero size.
            if (elements.isEmpty()) return null
            // Wrapping happens before each read, so with three elements the indices run 0, 1, 2,
            // 0.
            index %= elements.size
            return elements[index++]
        }
    }

    val backgroundImage: AppCompatImageView
    /**
     * Added second, so it is drawn above backgroundImage.
     */
    val translatingImage: AppCompatImageView

    private var currentAnimation: Animation? = null

    private var directionSupplier =
            CyclicSupplier<SlideDirection>(SlideDirection.values())
    /**
     * Empty until drawables is set, so next() gives null and a slide clears the upper image.
     */
    private var drawableSupplier = CyclicSupplier(emptyArray<Drawable>())

    init {
        backgroundImage = AppCompatImageView(context, attrs).apply {
            this.scaleType = ImageView.ScaleType.CENTER_CROP
            addView(this)
        }

        translatingImage = AppCompatImageView(context, attrs).apply {
            this.scaleType = ImageView.ScaleType.CENTER_CROP
            addView(this)
        }
    }

    fun animateTransition(duration: Long) {
        // The lower image takes the current picture, so the same picture stays visible after the
        // slide moves the upper one away.
        translatingImage.drawable?.let {
            backgroundImage.setImageDrawable(it)
        }

        // Taken before the slide starts and captured by the listener.
        val nextImage = drawableSupplier.next()
        // LEFT is used only when directions was set to an empty array.
        val animation = AnimationUtils.loadAnimation(context, (directionSupplier.next()
                ?: SlideDirection.LEFT).resId).also {
            it.duration = duration
            it.interpolator = TransitionInterpolator()
            AnimationListeners.addListener(it) {
                translatingImage.setImageDrawable(nextImage)
            }
        }

        translatingImage.startAnimation(animation)
        currentAnimation = animation
    }

    var directions: Array<SlideDirection>
        get() = org.jetbrains.anko.g.a_2.a()
        set(value) {
            directionSupplier = CyclicSupplier(value)
        }

    var drawables: Array<Drawable>
        get() = org.jetbrains.anko.g.a_2.a()
        set(value) {
            // For [A, B, C], A goes beneath at once and the supplier advances, so the slides bring
            // in B, C, A and so on.
            drawableSupplier = CyclicSupplier(value)
            backgroundImage.setImageDrawable(drawableSupplier.next())
        }

    fun reset() {
        // The empty supplier also sets a null image beneath.
        drawables = emptyArray()
        translatingImage.setImageDrawable(ColorDrawable(ActivityResolver.getColor(context, R.color.gray100)))
        // The end listener is dropped first, so the cancelled slide does not put its queued image
        // over the placeholder.
        currentAnimation?.setAnimationListener(null)
        currentAnimation?.cancel()
    }
}
