/*
 * Clips every child to a rounded rectangle with a 10 dp corner radius, inset by clipPadding on
 * each side. The path is rebuilt in onLayout and applied in drawChild, so it follows the view's
 * size.
 */
package com.tortefen.android.feature.feed.hot.featured

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.tortefen.common.util.dipToPixels

class RoundRectWrapperView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val clipRect = RectF()
    private val clipPath = Path()
    /**
     * Inset in pixels. Setting it only invalidates, and the path uses the new value from the next
     * layout pass.
     */
    var clipPadding = 0f
        set(value) {
            field = value
            invalidate()
        }

    override fun drawChild(canvas: Canvas, child: View, drawingTime: Long): Boolean {
        // Saves the canvas so the clip is undone after this child and later drawing stays
        // unclipped.
        val save = canvas?.save() ?: 0
        canvas?.clipPath(clipPath)
        val drawChild = super.drawChild(canvas, child, drawingTime)
        canvas?.restoreToCount(save)
        return drawChild
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        clipPath.reset()
        // Uses local coordinates, so a 200x100 view with padding 4 gives a rect from 4,4 to
        // 196,96.
        clipRect.set(clipPadding, clipPadding, right - left - clipPadding, bottom - top - clipPadding)
        clipPath.addRoundRect(clipRect, dipToPixels(10f).toFloat(), dipToPixels(10f).toFloat(), Path.Direction.CCW)
        clipPath.close()
    }
}
