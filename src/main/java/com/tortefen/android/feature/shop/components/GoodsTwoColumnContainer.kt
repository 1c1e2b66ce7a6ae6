/*
 * Stacks goods vertically on a white background, two per row. Each pair is wrapped in a
 * TwoColumnGoodsWrapView that gets the shared referrer and click listener. Rows are added once
 * from the constructor list and again on every addGoodsRows call.
 */
package com.tortefen.android.feature.shop.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.tortefen.android.R
import com.tortefen.network.model.shop.content.GoodsOverviewContent
import org.jetbrains.anko.backgroundResource
import kotlin.math.ceil

class GoodsTwoColumnContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    goodsList: ArrayList<GoodsOverviewContent>? = null,
    var referrer: String? = null,
    var goodsClickListener: View.OnClickListener? = null
) : LinearLayout(context, attrs, defStyleAttr) {
    init {
        orientation = VERTICAL
        backgroundResource = R.color.white

        // Constructor properties are assigned before this init block runs, so the rows built here
        // already get the referrer and listener passed in.
        addGoodsRows(goodsList)
    }

    /**
     * Appends rows without removing existing ones; a null or empty list adds nothing.
     */
    fun addGoodsRows(newList: ArrayList<GoodsOverviewContent>?) {
        val size = newList?.size ?: 0
        if (size > 0) {
            // The count is rounded up so an odd list gets a final row with one item. For example,
            // 5 goods give ceil(2.5) = 3 rows, and row 2 binds only index 4, because getOrNull(5)
            // returns null and listOfNotNull drops it.
            val rowsCount = ceil(size.toDouble() / 2.0)
            repeat(rowsCount.toInt()) { rowIndex ->
                if ((newList?.size ?: 0) > rowIndex * 2) {
                    val wrapView = TwoColumnGoodsWrapView(context)
                    wrapView.bind(listOfNotNull(newList!!.getOrNull(rowIndex * 2), newList.getOrNull(rowIndex * 2 + 1)), referrer, goodsClickListener)

                    addView(wrapView)
                }
            }
        }
    }
}
