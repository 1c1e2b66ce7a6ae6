/*
 * Keeps one Selection in state, draws the track, the picked range and both thumbs from it, and
 * changes it through updateSelection or a drag. Values map to x along a track inset by the thumb
 * radius at each end, and touches map back, snapped to the interval. A drag picks its thumb on
 * ACTION_DOWN; each ACTION_MOVE, ACTION_UP or ACTION_CANCEL then moves only that thumb, clamped
 * against the other. updateSelection redraws but calls neither listener.
 */
package com.tortefen.ui.component.rangebar

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.tortefen.android.R
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * A bar with two thumbs that pick a range between [Selection.min] and [Selection.max] in steps of
 * [Selection.interval]. onMoved reports the range while a thumb is dragged, onSelected once it is
 * let go.
 */
class RangeBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * updateSelection and moveTo keep min <= selectedMin <= selectedMax <= max.
     */
    data class Selection(
        val min: Int = 0,
        val max: Int = 0,
        val interval: Int = 1,
        val selectedMin: Int = 0,
        val selectedMax: Int = 0
    )

    data class State(val selection: Selection = Selection())

    var state = State()
        private set

    private var onMoved: (minPrice: Int, maxPrice: Int) -> Unit = { _, _ -> }
    private var onSelected: (minPrice: Int, maxPrice: Int) -> Unit = { _, _ -> }

    // Which thumb the finger holds: true for the lower one.
    private var draggingMin = true

    private val density = resources.displayMetrics.density
    /**
     * The track is inset by this radius at both ends, so a thumb at either end is drawn whole
     * inside the padding.
     */
    private val thumbRadius = 10 * density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.gray_10)
        strokeWidth = 4 * density
        strokeCap = Paint.Cap.ROUND
    }
    /**
     * Copies the track's stroke width and round cap; only the colour differs.
     */
    private val rangePaint = Paint(trackPaint).apply { color = ContextCompat.getColor(context, R.color.gray_100) }
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ContextCompat.getColor(context, R.color.gray_100) }

    fun setOnMoved(listener: (minPrice: Int, maxPrice: Int) -> Unit) {
        onMoved = listener
    }

    fun setOnSelected(listener: (minPrice: Int, maxPrice: Int) -> Unit) {
        onSelected = listener
    }

    /** Takes the new bounds and picks; the picks are kept inside the bounds and in order. */
    fun updateSelection(selection: Selection) {
        // min must not exceed max, or coerceIn throws IllegalArgumentException. With bounds 0..100
        // and picks 120 and 50, selectedMin becomes 100 and selectedMax is raised to 100.
        val selectedMin = selection.selectedMin.coerceIn(selection.min, selection.max)
        state = State(selection.copy(selectedMin = selectedMin, selectedMax = selection.selectedMax.coerceIn(selectedMin, selection.max)))
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height is the thumb diameter plus vertical padding, for example 40 px plus padding at
        // density 2, and resolveSize lets the parent's spec limit it.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize((thumbRadius * 2 + paddingTop + paddingBottom).roundToInt(), heightMeasureSpec))
    }

    private val trackStart get() = paddingLeft + thumbRadius
    private val trackEnd get() = width - paddingRight - thumbRadius

    private fun xOf(value: Int): Float {
        val selection = state.selection
        // With a span of zero or less, every value is drawn at the track start, and no division by
        // zero happens.
        val span = (selection.max - selection.min).takeIf { it > 0 } ?: return trackStart
        // With bounds 0..100 and a track from 20 to 220, value 25 gives 20 + 200 * 25 / 100 = 70.
        return trackStart + (trackEnd - trackStart) * (value - selection.min) / span
    }

    // The value under x, snapped to the nearest step of the interval.
    private fun valueAt(x: Float): Int {
        val selection = state.selection
        // Clamping the fraction stops a drag past either end at min or max.
        val fraction = ((x - trackStart) / (trackEnd - trackStart)).coerceIn(0f, 1f)
        val step = selection.interval.coerceAtLeast(1)
        // With bounds 0..100, interval 10 and fraction 0.34, 3.4 steps round to 3, giving 30. With
        // max 95, fraction 1 gives 9.5 steps, which round to 10, so 100, and the clamp below
        // brings it back to 95.
        val value = selection.min + ((selection.max - selection.min) * fraction / step).roundToInt() * step
        return value.coerceIn(selection.min, selection.max)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val y = height / 2f
        val selection = state.selection
        canvas.drawLine(trackStart, y, trackEnd, y, trackPaint)
        canvas.drawLine(xOf(selection.selectedMin), y, xOf(selection.selectedMax), y, rangePaint)
        canvas.drawCircle(xOf(selection.selectedMin), y, thumbRadius, thumbPaint)
        canvas.drawCircle(xOf(selection.selectedMax), y, thumbRadius, thumbPaint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A disabled bar returns false, so the gesture is left to other views.
        if (!isEnabled) return false
        val selection = state.selection
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // The nearer thumb is taken; on a tie the lower one, unless both sit at the bottom.
                val toMin = abs(event.x - xOf(selection.selectedMin))
                val toMax = abs(event.x - xOf(selection.selectedMax))
                // Two thumbs sitting together at min can only move up, so the upper one is taken;
                // anywhere else the lower one wins a tie.
                draggingMin = toMin < toMax || (toMin == toMax && selection.selectedMin > selection.min)
                // Keeps a scrolling parent from taking over the drag.
                parent?.requestDisallowInterceptTouchEvent(true)
                moveTo(event.x)
            }
            MotionEvent.ACTION_MOVE -> moveTo(event.x)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // The lift point still moves the thumb, and onSelected fires even when nothing
                // changed, on cancel too.
                moveTo(event.x)
                onSelected(state.selection.selectedMin, state.selection.selectedMax)
            }
        }
        // Returning true for ACTION_DOWN keeps the rest of the gesture coming to this view.
        return true
    }

    private fun moveTo(x: Float) {
        val selection = state.selection
        val value = valueAt(x)
        val moved = if (draggingMin) {
            // The dragged thumb stops at the other: the lower one dragged to 80 with the upper at
            // 60 stays at 60.
            selection.copy(selectedMin = value.coerceAtMost(selection.selectedMax))
        } else {
            selection.copy(selectedMax = value.coerceAtLeast(selection.selectedMin))
        }
        // onMoved fires only when a value changes, so a drag within one step reports nothing
        // again.
        if (moved != selection) {
            state = State(moved)
            invalidate()
            onMoved(moved.selectedMin, moved.selectedMax)
        }
    }
}
