/*
 * Draws a page indicator for a horizontally scrolling banner list: a faint full-width track and a
 * bar one item wide that slides and changes color as the banners scroll. bindBanners reads the
 * item count from the list's adapter and adds a scroll listener that turns the scrolled distance
 * into offset, a fraction of one page, and calls invalidate. onDraw places the bar from
 * currentPosition plus offset and blends between the current and neighbouring banner colors. When
 * scrolling settles, the listener resets offset, takes the first visible item as currentPosition
 * and calls onIndicatorChanged only if the position moved.
 */
package com.tortefen.android.feature.shop.home

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tortefen.android.R
import com.tortefen.android.common.view.ColorResolver
import com.tortefen.android.common.util.ScreenMetrics
import org.jetbrains.anko.dip
import kotlin.math.abs

class StoreHomeBannerIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr) {

    private var recyclerView: RecyclerView? = null
    /**
     * Taken from the adapter when bindBanners runs, so items added later are not counted; zero
     * makes onDraw draw nothing.
     */
    private var itemCount: Int = 0
    /**
     * Fraction of a page scrolled since the list was last idle; negative when scrolling back.
     */
    private var offset: Float = 0f
    var currentPosition: Int = 0
    var onIndicatorChanged: (Int) -> Unit = {}
    private var lastPosition: Int = -1
    /**
     * Color strings indexed by banner position; a missing entry falls back to white in onDraw.
     */
    private var bannerColors: List<String> = listOf()

    private val indicatorHeight: Float = context.dip(4).toFloat()
    private val backgroundHeight: Float = context.dip(2).toFloat()
    private val backgroundPaint: Paint =
        Paint(Paint.ANTI_ALIAS_FLAG).also { it.color = ColorResolver.resolve(this, R.color.white_alpha_20) }
    private val cornerRadius: Float = context.dip(3).toFloat()
    /**
     * Built on first use from the size at that moment: a 2dp strip, vertically centered, across
     * the full width.
     */
    private val backgroundRect: RectF by lazy {
        val top = (height - backgroundHeight) / 2
        RectF(0f, top, width.toFloat(), top + backgroundHeight)
    }
    private val indicatorRect: RectF = RectF(0f, 0f, 0f, 0f)
    private val indicatorPaint: Paint =
        Paint(Paint.ANTI_ALIAS_FLAG).also { it.color = ColorResolver.resolve(this, R.color.white) }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (canvas == null) return
        if (itemCount == 0) return

        val fromColorInt = Color.parseColor(bannerColors.getOrNull(currentPosition) ?: "#FFFFFF")
        // A negative offset blends toward the previous banner's color, otherwise toward the next
        // one; abs(offset) is the blend amount, so 0.25 gives a color a quarter of the way over.
        val toColorInt = Color.parseColor((if (offset < 0) bannerColors.getOrNull(currentPosition - 1) else bannerColors.getOrNull(currentPosition + 1)) ?: "#FFFFFF")
        val color = ColorUtils.blendARGB(fromColorInt, toColorInt, abs(offset))

        val indicatorSpan = width.toFloat() / itemCount
        // Example: a width of 800 with 4 banners gives a span of 200; at currentPosition 1 with
        // offset 0.25 the bar runs from 250 to 450.
        val offsetX = indicatorSpan * offset + (currentPosition * indicatorSpan)
        val center = height / 2f
        // The track uses the blended color at alpha 51 of 255.
        backgroundPaint.color = ColorUtils.setAlphaComponent(color, 51)
        canvas.drawRoundRect(backgroundRect, cornerRadius, cornerRadius, backgroundPaint)

        indicatorRect.left = offsetX
        indicatorRect.right = offsetX + indicatorSpan
        // The bar's top stays 0, so it spans from the top edge down to 4dp; its corner radius is
        // half the view height.
        indicatorRect.bottom = indicatorHeight
        indicatorPaint.color = color
        canvas.drawRoundRect(indicatorRect, center, center, indicatorPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = measureWidth(widthMeasureSpec)
        val height = measureHeight(heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    private fun setRecyclerView(recyclerView: RecyclerView?) {
        this.itemCount = recyclerView?.adapter?.itemCount ?: 0
        this.recyclerView = recyclerView
    }

    private fun measureWidth(measureSpec: Int): Int {
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)
        val padding = paddingTop + paddingBottom
        return if (specMode == MeasureSpec.EXACTLY) {
            specSize
        } else {
            // Without an exact width, the view asks for the screen width less the padding.
            ScreenMetrics.getScreenWidth(context) - padding
        }
    }

    private fun measureHeight(measureSpec: Int): Int {
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)
        val padding = paddingTop + paddingBottom
        return if (specMode == MeasureSpec.EXACTLY) {
            specSize
        } else {
            // Without an exact height, the view asks for the 4dp bar plus vertical padding.
            indicatorHeight.toInt() + padding
        }
    }

    fun bindBanners(bannerList: RecyclerView, bannerColors: List<String>) {
        setRecyclerView(bannerList)
        this.bannerColors = bannerColors
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var totalScrolled = 0f
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Idle resets the accumulated distance so the next drag is measured from the
                    // new page.
                    totalScrolled = 0f
                    offset = 0f
                    lastPosition = currentPosition
                    currentPosition =
                        (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    if (lastPosition != currentPosition) {
                        onIndicatorChanged(currentPosition)
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                totalScrolled += dx.toFloat()
                if (width != 0) {
                    // Example: a list 1000px wide scrolled 250px to the right gives offset 0.25;
                    // no offset is stored or drawn until this view has a width.
                    offset = totalScrolled / recyclerView.width
                    invalidate()
                }
            }
        })
    }
}
