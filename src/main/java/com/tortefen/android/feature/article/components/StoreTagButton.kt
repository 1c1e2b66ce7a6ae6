/*
 * An ImageView that shows or hides itself while running a StoreTagAnimation drawable as its
 * background. The drawable is built and set up on the first show and then reused, so later calls
 * only restart or stop the same instance.
 */
package com.tortefen.android.feature.article.components

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

import org.jetbrains.anko.backgroundDrawable

class StoreTagButton : ImageView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int): super(context, attributeSet, defStyleAttr)

    var animationDrawable: StoreTagAnimation? = null

    fun show() {
        this.visibility = View.VISIBLE

        // The drawable is created only once. A repeated show call just starts the existing one
        // again.
        if (animationDrawable == null) {
            animationDrawable = StoreTagAnimation().also { d ->
                val ctx = context
                d.setup(ctx)

                // Below API 16 the Anko backgroundDrawable setter is used instead of the
                // background property.
                if (Build.VERSION.SDK_INT < 16) {
                    this.backgroundDrawable = d
                } else {
                    this.background = d
                }

            }
        }

        animationDrawable?.start()
    }

    fun hide() {
        // If show was never called there is no drawable, and only the visibility changes.
        animationDrawable?.stop()
        this.visibility = View.GONE
    }

}
