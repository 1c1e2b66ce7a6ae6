/*
 * Image view that clips its drawing to a rounded rectangle covering its whole bounds. The corner
 * radii come from targetCorner. onSizeChanged keeps the rectangle equal to the view size, and
 * onDraw rebuilds the clip path from the current radii before the image is drawn.
 */
package com.tortefen.android.feature.shoppablelive.shopping

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.annotation.Px
import androidx.appcompat.widget.AppCompatImageView

class RoundCornerImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : AppCompatImageView(context, attrs, defStyle) {

    /**
     * radii uses the eight-value layout of Path.addRoundRect: an x and y radius for the top-left,
     * top-right, bottom-right and bottom-left corners, in that order.
     */
    sealed class CornerRadius {
        class AllCorners(@Px radius: Int) : CornerRadius() {
            @get:Px
            private val radius: Int = radius
            override val radii: FloatArray
                get() = FloatArray(8) { radius.toFloat() }
            /**
             * Equality depends only on radius, so two AllCorners(8) are equal, while AllCorners
             * and LeftCorners with the same radius are not.
             */
            override fun equals(other: Any?): Boolean {
                return this === other || other is AllCorners && radius == other.radius

            }

            override fun hashCode(): Int {
                return radius.hashCode()
            }

            override fun toString(): String {
                return "All(radius=$radius)"
            }
        }
        class LeftCorners(@Px radius: Int) : CornerRadius() {
            @get:Px
            private val radius: Int = radius
            override val radii: FloatArray
                get() = FloatArray(8) {
                    when(it) {
                        // Indices 0 and 1 are the top-left corner and 6 and 7 the bottom-left. A
                        // radius of 12 gives [12, 12, 0, 0, 0, 0, 12, 12], rounding only the left
                        // side.
                        0, 1, 6, 7 -> radius.toFloat()
                        else -> 0f
                    }
                }
            override fun equals(other: Any?): Boolean {
                return this === other || other is LeftCorners && radius == other.radius

            }

            override fun hashCode(): Int {
                return radius.hashCode()
            }

            override fun toString(): String {
                return "Left(radius=$radius)"
            }

        }
        abstract val radii: FloatArray
    }

    private val path = Path()
    private val rect = RectF()

    /**
     * Defaults to a 50 px radius on every corner.
     */
    var targetCorner: CornerRadius = CornerRadius.AllCorners(50)

    override fun onDraw(canvas: Canvas) {
        // The path is rebuilt on every draw, so the next draw uses the current targetCorner.
        path.reset()
        path.addRoundRect(rect, targetCorner.radii, Path.Direction.CW)
        canvas?.clipPath(path)
        super.onDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Until the first size change the rect is empty.
        rect.set(0f, 0f, w.toFloat(), h.toFloat())
    }

}
