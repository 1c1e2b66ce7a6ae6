/*
 * Draws a row of small dots, one per item in the attached RecyclerView's adapter, filling the dot
 * at currentPosition green and the rest gray. setSnapHelper connects the view to an
 * IndicatorSnapHelper. Each snap-position change is forwarded to the selection listener and stored
 * in currentPosition, and that setter redraws the view. Measuring reserves height for one dot and,
 * when not given an exact width, width for ten dots.
 */
package com.tortefen.android.feature.shared.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.tortefen.android.R
import com.tortefen.android.feature.shared.snap.IndicatorSnapHelper
import com.tortefen.common.util.getColor as resolveColor
import org.jetbrains.anko.dip

class CircleRecyclerViewIndicator @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0) :
        View(context, attrs, defStyle) {

    interface OnPositionSelectedListener {
        fun onPositionSelected(position: Int)
    }

    companion object {
    }

    var recyclerView: RecyclerView? = null
        set(value) {
            field = value
        }
    private var onSelectedListener: OnPositionSelectedListener? = null
    var gravity: Int = Gravity.CENTER
    /**
     * -1 means no dot matches, so every dot is drawn gray until the first snap.
     */
    var currentPosition: Int = -1
        set(value) {
            field = value
            invalidate()
        }

    /**
     * A radius of 2dp gives 4dp dots with 4dp gaps; dip() rounds both to whole pixels.
     */
    private val dotRadius = dip(2f).toFloat()
    private val dotSpacing = dip(4f)

    private val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = resolveColor(R.color.green)
    }

    private val unselectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = resolveColor(R.color.gray100)
    }

    private fun getItemCount(): Int {
        // Returns 0 when there is no RecyclerView or no adapter, and onDraw then draws nothing.
        return recyclerView?.adapter?.itemCount ?: 0
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        recyclerView ?: return

        val itemsCount = getItemCount()
        if (itemsCount <= 0) return

        val contentWidth = width - paddingLeft - paddingRight

        // cx holds the vertical centre and cy the horizontal one, as the drawCircle(cy, cx, …)
        // call shows.
        var cx = paddingTop + dotRadius

        // For 3 items at 2px radius and 4px spacing this is 4*3 + 4*2 = 20px.
        val requiredSize = (dotRadius * 2) * itemsCount + dotSpacing * (itemsCount - 1)

        var cy = if (gravity == Gravity.START) {
            paddingStart + dotRadius
        } else {
            // Centres the row in the content width: with 100px content and a 20px row, the first
            // dot centre is at 2 + 40 = 42.
            dotRadius + (contentWidth - requiredSize) / 2f
        }

        for (i in 0 until itemsCount) {
            canvas?.drawCircle(cy, cx, dotRadius, if (i == currentPosition) selectedPaint else unselectedPaint)
            cy += dotRadius * 2 + dotSpacing
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val desiredWidth = measureWidth(widthMeasureSpec)
        val desiredHeight = measureHeight(heightMeasureSpec)
        setMeasuredDimension(desiredWidth, desiredHeight)
    }

    private fun measureHeight(heightMeasureSpec: Int): Int {
        val specMode = MeasureSpec.getMode(heightMeasureSpec)
        var specSize = MeasureSpec.getSize(heightMeasureSpec)

        val size: Int
        if (specMode == MeasureSpec.EXACTLY) {
            // We were told how big to be
            size = specSize
        } else {
            // One dot's diameter plus vertical padding, plus 1 so that truncation to Int does not
            // clip the dot.
            val desired: Int = (paddingTop + dotRadius * 2 + paddingBottom + 1).toInt()
            if (specMode == MeasureSpec.AT_MOST) {
                size = Math.min(desired, specSize)
            } else {
                size = desired
            }
        }

        return size
    }

    private fun measureWidth(widthMeasureSpec: Int): Int {
        val specMode = MeasureSpec.getMode(widthMeasureSpec)
        var specSize = MeasureSpec.getSize(widthMeasureSpec)

        val size: Int
        // Without a RecyclerView the spec size is returned as given, whatever the mode.
        if (specMode == MeasureSpec.EXACTLY || recyclerView == null) {
            // We were told how big to be
            size = specSize
        } else {
            // Desired width is measured for 10 dots
            val desired = (paddingLeft + paddingRight + 10 * (dotRadius * 2) + 9 * dotSpacing + 1).toInt()

            if (specMode == MeasureSpec.AT_MOST) {
                size = Math.min(desired, specSize)
            } else {
                size = desired
            }
        }

        return size
    }

    fun setOnSelectedListener(listener: OnPositionSelectedListener?) {
        onSelectedListener = listener
    }

    /**
     * Only an IndicatorSnapHelper is wired up; any other SnapHelper is ignored and the indicator
     * keeps its previous RecyclerView.
     */
    fun setSnapHelper(snapHelper: SnapHelper) {
        if (snapHelper is IndicatorSnapHelper) {
            recyclerView = snapHelper.recyclerView
            snapHelper.setOnSnapPositionChangedListener(object : IndicatorSnapHelper.OnSnapPositionChangedListener {
                override fun onSnapPositionChanged(position: Int) {
                    // The listener runs before currentPosition changes, so it sees the old value
                    // if it reads the indicator.
                    onSelectedListener?.onPositionSelected(position)
                    currentPosition = position
                }
            })
        }
    }
}
