/*
 * A row of two card goods views filled from the start of a list. bind gives the first item to the
 * first card and the second item to the second card. A card with no item is made INVISIBLE, so its
 * space stays reserved.
 */
package com.tortefen.android.feature.shop.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.tortefen.android.R
import com.tortefen.android.binding.TwoColumnGoodsWrapBinding as ViewTwoColumnGoodsWrapBinding
import com.tortefen.common.util.setBackgroundRes
import com.tortefen.network.model.shop.content.GoodsOverviewContent

class TwoColumnGoodsWrapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewTwoColumnGoodsWrapBinding

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = ViewTwoColumnGoodsWrapBinding.inflate(inflater, this)

        layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        setBackgroundRes(R.color.transparent)
    }

    fun bind(
        goodsList: List<GoodsOverviewContent>,
        referrer: String? = null,
        clickListener: OnClickListener? = null
    ) {
        // An empty list returns before either card is touched, so both keep whatever an earlier
        // bind showed.
        if(goodsList.isEmpty()) return

        // Items after the second are ignored. Visibility changes only when it differs, so a GONE
        // card with no item stays GONE instead of turning INVISIBLE.
        listOf(binding.goods1, binding.goods2).forEachIndexed { index, view ->
            val goods = goodsList.getOrNull(index)
            if(goods == null) {
                if(view.visibility == View.VISIBLE) {
                    view.visibility = View.INVISIBLE
                }
            } else {
                view.bind(goods, referrer, clickListener)
                if(view.visibility != View.VISIBLE) {
                    view.visibility = View.VISIBLE
                }
            }
        }
    }
}
