package com.tortefen.android.widget.recyclerview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tortefen.android.widget.recyclerview.decoration.DecorationFilter

/**
 * Puts a divider of the given size after every item, under it in a vertical list and to its right
 * in a horizontal one, except before startIndex and at the positions the filter excludes. The
 * divider is the drawable when one is given, else the colour. In a horizontal list the margin
 * pads the start of the first item and the end of the last; in a vertical one it insets the
 * divider from both sides, measured from the item's own edges when insideItem is set, else from
 * the list's padding. An offset provider gives each position its own divider size.
 */
class DividerDecoration private constructor(
    @ColorInt color: Int,
    private val size: Int,
    private val filter: DecorationFilter,
    private val drawable: Drawable?,
    private val margin: Int,
    private val insideItem: Boolean,
    private val startIndex: Int,
    private val offsetProvider: OffsetProvider?
) : RecyclerView.ItemDecoration() {

    interface OffsetProvider {
        fun getOffset(position: Int, parent: RecyclerView): Int
    }

    private val paint = Paint().apply { this.color = color }

    private fun isExcluded(position: Int, parent: RecyclerView) =
        position == RecyclerView.NO_POSITION || position < startIndex || filter.isExcluded(position, parent)

    private fun offsetOf(position: Int, parent: RecyclerView) = offsetProvider?.getOffset(position, parent) ?: size

    private fun isHorizontal(parent: RecyclerView) =
        (parent.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (isExcluded(position, parent)) {
            outRect.setEmpty()
        } else if (isHorizontal(parent)) {
            val last = position == state.itemCount - 1
            outRect.set(if (position == 0) margin else 0, 0, if (last) margin else offsetOf(position, parent), 0)
        } else {
            outRect.set(0, 0, 0, offsetOf(position, parent))
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val horizontal = isHorizontal(parent)
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (isExcluded(position, parent)) continue
            val offset = offsetOf(position, parent)
            val bounds = if (horizontal) {
                Rect(child.right, child.top, child.right + offset, child.bottom)
            } else if (insideItem) {
                Rect(child.left + margin, child.bottom, child.right - margin, child.bottom + offset)
            } else {
                Rect(parent.paddingLeft + margin, child.bottom, parent.width - parent.paddingRight - margin, child.bottom + offset)
            }
            if (drawable != null) {
                drawable.bounds = bounds
                drawable.draw(canvas)
            } else {
                canvas.drawRect(bounds, paint)
            }
        }
    }

    class Builder(private val context: Context) {
        private var color = 0
        private var size = 0
        private var filter = DecorationFilter { _, _ -> false }
        private var drawable: Drawable? = null
        private var margin = 0
        private var insideItem = false
        private var startIndex = -1
        private var offsetProvider: OffsetProvider? = null

        fun color(@ColorInt color: Int) = apply { this.color = color }

        fun size(size: Int) = apply { this.size = size }

        fun filter(filter: DecorationFilter) = apply { this.filter = filter }

        fun drawable(@DrawableRes drawable: Int) = apply { this.drawable = ContextCompat.getDrawable(context, drawable) }

        fun margin(margin: Int) = apply { this.margin = margin }

        fun insideItem(insideItem: Boolean) = apply { this.insideItem = insideItem }

        fun startIndex(startIndex: Int) = apply { this.startIndex = startIndex }

        fun offsetProvider(offsetProvider: OffsetProvider) = apply { this.offsetProvider = offsetProvider }

        fun build() = DividerDecoration(color, size, filter, drawable, margin, insideItem, startIndex, offsetProvider)
    }
}
