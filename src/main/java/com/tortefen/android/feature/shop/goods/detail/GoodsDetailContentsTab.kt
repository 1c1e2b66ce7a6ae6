/*
 * A vertical, white-backed bar of four section tabs for the goods detail screen: description,
 * review, Q&A and delivery policy. The owner registers one click callback, which receives the
 * tapped TabItem, and marks the active section through setTabItemSelected. A click never changes
 * the selection by itself, so the owner must call setTabItemSelected in response. setReviewCount
 * rewrites only the review tab's label.
 */
package com.tortefen.android.feature.shop.goods.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.tortefen.android.R
import com.tortefen.android.binding.ViewGoodsDetailContentsTabBinding
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.toShortString

class GoodsDetailContentsTab @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: ViewGoodsDetailContentsTabBinding

    /**
     * Every tab gets the same unselected text style and a 2 dp indicator, converted to pixels, so
     * that only the selection tells them apart.
     */
    init {
        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = ViewGoodsDetailContentsTabBinding.inflate(layoutInflater, this)

        orientation = LinearLayout.VERTICAL
        setBackgroundResource(R.color.white)

        binding.descriptionTab.setLabel("상품 설명")
        binding.reviewTab.setLabel("후기")
        binding.qnaTab.setLabel("문의")
        binding.policyTab.setLabel("배송/반품/고시")
        binding.descriptionTab.unSelectedTextAppearance = R.style.S15RegularGray50
        binding.reviewTab.unSelectedTextAppearance = R.style.S15RegularGray50
        binding.qnaTab.unSelectedTextAppearance = R.style.S15RegularGray50
        binding.policyTab.unSelectedTextAppearance = R.style.S15RegularGray50
        binding.descriptionTab.setIndicatorHeight(dipIntToPixels(2))
        binding.reviewTab.setIndicatorHeight(dipIntToPixels(2))
        binding.qnaTab.setIndicatorHeight(dipIntToPixels(2))
        binding.policyTab.setIndicatorHeight(dipIntToPixels(2))
    }

    /**
     * Each call replaces all four listeners. With a null callback the listeners stay attached but
     * do nothing.
     */
    fun setOnClickTabItem(onClickTabItem: ((GoodsDetailContentsTab.TabItem) -> Unit)?) {
        binding.descriptionTab.setOnClickListener { onClickTabItem?.invoke(GoodsDetailContentsTab.TabItem.DESCRIPTION) }
        binding.reviewTab.setOnClickListener { onClickTabItem?.invoke(GoodsDetailContentsTab.TabItem.REVIEW) }
        binding.qnaTab.setOnClickListener { onClickTabItem?.invoke(GoodsDetailContentsTab.TabItem.QNA) }
        binding.policyTab.setOnClickListener { onClickTabItem?.invoke(GoodsDetailContentsTab.TabItem.POLICY) }
    }

    /**
     * A null, zero or negative count leaves the bare label; for example, 0 shows just "후기". A
     * positive count is appended after a space in the form toShortString gives.
     */
    fun setReviewCount(count: Int?) {
        val label = buildString {
            append("후기")
            if (count != null && count > 0) {
                append(" ${count.toShortString()}")
            }
        }
        binding.reviewTab.setLabel(label)
    }

    /**
     * Each flag compares against the single given item, so exactly one tab ends up selected.
     */
    fun setTabItemSelected(selectedTabItem: TabItem) {
        binding.descriptionTab.isSelected = (selectedTabItem == TabItem.DESCRIPTION)
        binding.reviewTab.isSelected = (selectedTabItem == TabItem.REVIEW)
        binding.qnaTab.isSelected = (selectedTabItem == TabItem.QNA)
        binding.policyTab.isSelected = (selectedTabItem == TabItem.POLICY)
    }

    /**
     * label is an English name held apart from the tab text set in init; this class never reads
     * it.
     */
    enum class TabItem(val label: String) {
        DESCRIPTION("Goods Description"),
        REVIEW("Review"),
        QNA("QNA"),
        POLICY("Delivery")
    }
}
