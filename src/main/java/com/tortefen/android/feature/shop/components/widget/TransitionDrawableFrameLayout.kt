/*
 * Gives a FrameLayout a two-layer TransitionDrawable background that fades between transparent and
 * a given color, and records which way it last faded. setTransitionColor must run before
 * startTransition2 or reverseTransition2, because both cast the background to TransitionDrawable.
 */
package com.tortefen.android.feature.shop.components.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.TransitionDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import org.jetbrains.anko.backgroundDrawable

class TransitionDrawableFrameLayout : FrameLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet, i: Int) : super(context, attributeSet, i)

    /**
     * Starts false; it is true after startTransition2 and false after reverseTransition2, and
     * setTransitionColor does not reset it.
     */
    var endTransition = false

    /**
     * Color.parseColor throws IllegalArgumentException on an unparseable string; "#FF0000" is an
     * example of accepted input.
     */
    fun setTransitionColor(colorString: String) {
        val transparentDrawable = ShapeDrawable().apply { paint.color = Color.TRANSPARENT }
        val colorDrawable = ShapeDrawable().apply { paint.color = Color.parseColor(colorString) }
        val transitionDrawable = TransitionDrawable(arrayOf(transparentDrawable, colorDrawable))
        backgroundDrawable = transitionDrawable
    }

    /**
     * Fades from the color layer back to transparent over 500 ms.
     */
    fun reverseTransition2() {
        val transitionDrawable = background as TransitionDrawable
        transitionDrawable.reverseTransition(500)
        endTransition = false
    }

    /**
     * Fades from transparent to the color layer over 500 ms.
     */
    fun startTransition2() {
        val transitionDrawable = background as TransitionDrawable
        transitionDrawable.startTransition(500)
        endTransition = true
    }

    fun isEndTransition() = endTransition
}
