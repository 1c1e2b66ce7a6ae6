package com.tortefen.android.feature.shared.components

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.google.android.exoplayer2.ui.DefaultTimeBar
import kotlin.math.abs

/**
 * Time bar that marks highlight positions (in ms) on the bar and reports a tap on one of them
 * with the highlight's position, so the player can seek there.
 */
class HighlightableTimeBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DefaultTimeBar(context, attrs, defStyleAttr) {

    var highlightPositions: List<Long> = emptyList()
        set(value) {
            field = value
            setAdGroupTimesMs(value.toLongArray(), BooleanArray(value.size), value.size)
        }

    private var onClickHighlight: ((Long) -> Unit)? = null
    private var durationMs = 0L
    private var downX = 0f
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    fun setOnClickHighlight(listener: ((Long) -> Unit)?) {
        onClickHighlight = listener
    }

    override fun setDuration(duration: Long) {
        durationMs = duration
        super.setDuration(duration)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> downX = event.x
            MotionEvent.ACTION_UP -> if (abs(event.x - downX) < touchSlop) {
                highlightAt(event.x)?.let { position -> onClickHighlight?.invoke(position) }
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * The highlight nearest to the tapped x, if it lies within the touch slop of it.
     */
    private fun highlightAt(x: Float): Long? {
        val barWidth = width - paddingLeft - paddingRight
        if (durationMs <= 0 || barWidth <= 0) return null
        return highlightPositions
            .map { it to paddingLeft + barWidth * it.toFloat() / durationMs }
            .filter { (_, markerX) -> abs(markerX - x) <= touchSlop }
            .minByOrNull { (_, markerX) -> abs(markerX - x) }
            ?.first
    }
}
