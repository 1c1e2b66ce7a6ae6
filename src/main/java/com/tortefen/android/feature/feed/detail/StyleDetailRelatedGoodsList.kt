/*
 * Shows a titled horizontal set of goods through a GoodsAdapter that is created during
 * construction. The adapter gets its click event name before it is attached to the list view in
 * the layout. goodsList and currentScreenName are plain public properties that callers can set.
 */
package com.tortefen.android.feature.feed.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.tortefen.android.databinding.ViewStyleDetailRelatedGoodsListBinding
import com.tortefen.android.feature.shop.GoodsAdapter
import com.tortefen.network.model.shop.content.GoodsOverviewContent

class StyleDetailRelatedGoodsList @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewStyleDetailRelatedGoodsListBinding
    private val adapter: GoodsAdapter

    var goodsList: List<GoodsOverviewContent>? = null
    var currentScreenName: CharSequence? = null

    fun setTitle(text: CharSequence?) {
        // A null title falls back to a fixed built-in text. An empty string is shown as it is.
        val title = text ?: "인기 상품"
        binding.title.text = title
    }

    init {
        binding = ViewStyleDetailRelatedGoodsListBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

        // The adapter is built in a local variable, given its click event name, then stored and
        // attached, so it is configured before the list first uses it.
        val adapter = GoodsAdapter(context)
        adapter.setClickEventName("Click Detail Recommend Goods")
        this.adapter = adapter

        binding.goodsList.adapter = adapter
    }
}
