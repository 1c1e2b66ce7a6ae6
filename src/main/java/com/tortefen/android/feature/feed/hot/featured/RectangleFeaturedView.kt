/*
 * Featured card whose width follows the screen width and whose cover image wrapper keeps a 16:9
 * ratio. The card is sized as a RecyclerView item.
 */
package com.tortefen.android.feature.feed.hot.featured

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.tortefen.android.R
import com.tortefen.android.ViewIds
import com.tortefen.android.util.helper.DisplayUtil
import org.jetbrains.anko.dip

class RectangleFeaturedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        View.inflate(context, R.layout.item_rectangle_featured, this).apply {
            isClickable = true
            // Item width from screen width and context.dip(32) and context.dip(8).
            val size = DisplayUtil.ScreenMetrics.getScreenWidth(context) - this.context.dip(32) + this.context.dip(8)
            // For example, a 1080px screen at density 3 gives size 1080 - 96 + 24 = 1008 and a
            // height of 567.
            val height = (size * 9 / 16f).toInt()
            // The height is applied only when the wrapper's params are ConstraintLayout params.
            this.findViewById<RoundRectWrapperView>(ViewIds.coverImageWrapper).layoutParams.also {
                (it as? ConstraintLayout.LayoutParams)?.height = height
            }
            layoutParams = RecyclerView.LayoutParams(size, RecyclerView.LayoutParams.WRAP_CONTENT)
        }
    }
}
