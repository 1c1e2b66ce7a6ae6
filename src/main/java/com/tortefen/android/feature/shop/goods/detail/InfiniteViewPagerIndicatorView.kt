/*
 * Draws a thin rounded track with a darker segment that slides along it as a ViewPager scrolls,
 * and wraps whatever part of the segment runs past the right end back to the left end, so endless
 * paging reads as a loop. setupWithViewPager stores the page count and registers a scroll listener
 * that moves the segment through layoutIndicator and then redraws. The track only gets a width in
 * onSizeChanged, so the page count and needInvalidateWhenSizeChanged must be set before the view
 * is sized.
 */
package com.tortefen.android.feature.shop.goods.detail

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.tortefen.android.R
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.getColor
import kotlin.math.log10

class InfiniteViewPagerIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = this@InfiniteViewPagerIndicatorView.getColor(R.color.gray100)
        alpha = (.7f * 255).toInt()
    }
    private val backgroundRadius = dipIntToPixels(3).toFloat()
    private val backgroundHeight = dipIntToPixels(2).toFloat()
    private val backgroundRect = RectF()

    private val indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = this@InfiniteViewPagerIndicatorView.getColor(R.color.gray900)
    }
    private val indicatorRadius = dipIntToPixels(2).toFloat()
    private val indicatorHeight = dipIntToPixels(2).toFloat()
    private val indicatorRect = RectF()

    private val wrapRect = RectF()

    private var pageCount: Int = 0

    /**
     * Must be true for onSizeChanged to give the track a width; otherwise the track stays zero
     * wide and nothing useful is drawn.
     */
    var needInvalidateWhenSizeChanged: Boolean = false

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas ?: return

        canvas.drawRoundRect(backgroundRect, backgroundRadius, backgroundRadius, backgroundPaint)

        // Overflow is measured before the clip below overwrites indicatorRect.right; the next
        // scroll recomputes the full segment anyway.
        val wrapWidth = indicatorRect.right - backgroundRect.right
        indicatorRect.right = indicatorRect.right.coerceAtMost(backgroundRect.right)

        canvas.drawRoundRect(indicatorRect, indicatorRadius, indicatorRadius, indicatorPaint)
        // The part of the indicator past the right edge is drawn again from the left edge.
        if (wrapWidth > 0) {
            wrapRect.apply {
                set(indicatorRect)
                left = backgroundRect.left
                right = backgroundRect.left + wrapWidth
            }
            canvas.drawRoundRect(wrapRect, indicatorRadius, indicatorRadius, indicatorPaint)
        }
    }

    /**
     * Width follows the parent's spec, while height is always forced to exactly the segment
     * height.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(indicatorHeight.toInt(), MeasureSpec.EXACTLY)
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val centerY = h / 2f
        backgroundRect.set(
            0f, centerY - backgroundHeight / 2f,
            0f, centerY + backgroundHeight / 2f
        )
        indicatorRect.set(
            backgroundRect.left, centerY - indicatorHeight / 2,
            backgroundRect.right, centerY + indicatorHeight / 2
        )

        if (needInvalidateWhenSizeChanged && pageCount >= 1) {
            val centerX = width / 2f
            // The track is at least the full view width: for example, 5 pages give log10(5) ≈ 0.7,
            // which is raised to 1.0, so the track spans 0 to width.
            val halfWidth = width * log10(pageCount.toDouble()).coerceAtLeast(1.0) / 2f
            backgroundRect.left = (centerX - halfWidth).toFloat()
            backgroundRect.right = (centerX + halfWidth).toFloat()

            layoutIndicator(0, 0f)
        }
    }

    /**
     * Sets the segment one page wide at the wrapped position plus the drag fraction. For example,
     * 4 pages on a 400-pixel track starting at 0, with position 7 and offset 0.5, give 3.5 × 100,
     * so 350 to 450. onDraw then draws 350 to 400 plus a 50-pixel piece at 0 to 50.
     */
    private fun layoutIndicator(position: Int, positionOffset: Float) {
        if (pageCount == 0) {
            return
        }

        val backgroundWidth = backgroundRect.width()
        val onePageWidth = backgroundWidth / pageCount

        indicatorRect.left = (backgroundRect.left + (position % pageCount + positionOffset) * onePageWidth)
        indicatorRect.right = indicatorRect.left + onePageWidth
    }

    fun setupWithViewPager(imageViewPager: ViewPager, pageCount: Int) {
        this.pageCount = pageCount

        imageViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            // Fires repeatedly while the pager is dragged or settling, so the segment follows the
            // scroll continuously.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                layoutIndicator(position, positionOffset)
                invalidate()
            }

            override fun onPageSelected(position: Int) {
            }
        })
    }
}
