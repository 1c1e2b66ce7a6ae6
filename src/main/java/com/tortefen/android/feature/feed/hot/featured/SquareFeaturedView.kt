/*
 * Square featured card whose side is 9/16 of the rectangle card's width, so it matches that card's
 * cover height.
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

class SquareFeaturedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        View.inflate(context, R.layout.item_square_featured, this).apply {
            isClickable = true
            // For example, a 1080px screen at density 3 gives (1080 - 96 + 24) * 9 / 16 = 567 in
            // integer math. That value is used for both the cover height and the card width.
            val size = (DisplayUtil.ScreenMetrics.getScreenWidth(context) - this.context.dip(32) + this.context.dip(8)) * 9 / 16
            // As in the rectangle card, params that are not ConstraintLayout params leave the
            // cover height unchanged.
            this.findViewById<RoundRectWrapperView>(ViewIds.coverImageWrapper).layoutParams.also {
                (it as? ConstraintLayout.LayoutParams)?.height = size
            }
            layoutParams = RecyclerView.LayoutParams(size, RecyclerView.LayoutParams.WRAP_CONTENT)
        }
    }
}
