/*
 * Draws its text through a diagonal linear gradient shader, which is rebuilt during layout
 * whenever the view's bounds change.
 */
package com.tortefen.android.feature.shoppablelive.coupon

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class GradientTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    companion object

    @SuppressLint("DrawAllocation")
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (changed) {
            // The gradient runs from the bottom-left corner to the top-right between two fixed
            // ARGB colors and is clamped beyond the ends; it is recreated only when the bounds
            // changed.
            paint.shader = LinearGradient(
                0f, height.toFloat(), width.toFloat(), 0f,
                -9494273, -56833,
                Shader.TileMode.CLAMP
            )
        }
    }
}
