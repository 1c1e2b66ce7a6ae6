package com.tortefen.android.widget.recyclerview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import com.tortefen.android.widget.recyclerview.decoration.DecorationFilter

/**
 * Draws a divider of the given size and colour under every item of a vertical list, except the
 * positions the filter excludes.
 */
class DividerDecoration private constructor(
    @ColorInt color: Int,
    private val size: Int,
    private val filter: DecorationFilter
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { this.color = color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || filter.isExcluded(position, parent)) {
            outRect.setEmpty()
        } else {
            outRect.set(0, 0, 0, size)
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || filter.isExcluded(position, parent)) continue
            val top = child.bottom.toFloat()
            canvas.drawRect(parent.paddingLeft.toFloat(), top, (parent.width - parent.paddingRight).toFloat(), top + size, paint)
        }
    }

    class Builder(@Suppress("UNUSED_PARAMETER") context: Context) {
        private var color = 0
        private var size = 0
        private var filter = DecorationFilter { _, _ -> false }

        fun color(@ColorInt color: Int) = apply { this.color = color }

        fun size(size: Int) = apply { this.size = size }

        fun filter(filter: DecorationFilter) = apply { this.filter = filter }

        fun build() = DividerDecoration(color, size, filter)
    }
}
