package com.tortefen.ui.component.sectionindexer

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.tortefen.ui.component.sectionindexer.item.SectionIndexItem

/**
 * A column of section labels beside a long list. Touching or dragging over a label that carries a
 * position reports that position, so the list can jump to its section.
 */
class SectionIndexer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var onSectionSelected: (position: Int) -> Unit = {}

    private var items: List<SectionIndexItem> = emptyList()

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
    }

    fun setItems(items: List<SectionIndexItem>) {
        this.items = items
        removeAllViews()
        items.forEach { item ->
            addView(
                when (item) {
                    is SectionIndexItem.Icon -> ImageView(context).apply { setImageResource(item.resId) }
                    is SectionIndexItem.Text -> TextView(context).apply { text = item.name; gravity = Gravity.CENTER }
                    is SectionIndexItem.Intermediate -> TextView(context).apply { text = item.name; gravity = Gravity.CENTER }
                },
                LayoutParams(LayoutParams.WRAP_CONTENT, 0, 1f)
            )
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (items.isEmpty()) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                // The rows share the height equally, so the row under the finger follows from y.
                val index = (event.y / height * items.size).toInt().coerceIn(0, items.size - 1)
                (items[index] as? SectionIndexItem.Positioned)?.let { onSectionSelected(it.position) }
            }
        }
        return true
    }
}
