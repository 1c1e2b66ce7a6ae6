/*
 * Renders a drawer that lists a goods option's sub-options and reports taps back through callback
 * properties. A caller sets the callbacks and calls bind, which labels the option row and rebuilds
 * the list with one model per sub-option and a divider between neighbours. Normal entries are
 * plain and always tappable. Last entries show a price difference and a stock or restock label,
 * and can be tapped only while in stock. Scrolling the list shows or hides a divider under the
 * header.
 */
package com.tortefen.android.feature.shop.goods.detail.optionselector

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.tortefen.android.R
import com.tortefen.android.binding.ViewGoodsSubOptionBinding
import com.tortefen.android.feature.shared.design.HorizontalDividerModel
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setBackgroundDrawableRes
import com.tortefen.common.util.setVisibleWhen
import com.tortefen.common.util.toIntOrZero
import com.tortefen.network.model.goods.Goods
import com.tortefen.ui.designsystem.DrawerHeaderH40
import com.tortefen.ui.feature.goods.SubOptionViewModel as GoodsSubOptionViewModel
import java.text.DecimalFormat

/** Sub-option selector view */
class GoodsSubOptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val binding = ViewGoodsSubOptionBinding.inflate(
        this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this
    )

    var headerView: DrawerHeaderH40 = binding.header

    /**
     * The callbacks are nullable and are invoked with ?., so an unset callback makes the tap do
     * nothing.
     */
    var onClickClose: (() -> Unit)? = null
    var onClickSubOption: ((SubOption) -> Unit)? = null
    var onClickStockLabel: ((SubOption) -> Unit)? = null

    /**
     * The pattern adds a sign to both cases: 1500 gives "+1,500원" and -2000 gives "-2,000원".
     */
    private fun formatPriceDelta(priceDelta: Int) = DecimalFormat("+###,###;-###,###").format(priceDelta) + "원"

    init {
        orientation = VERTICAL
        setBackgroundDrawableRes(R.drawable.bg_drawer_header_h40)

        binding.header.setOnIconClick { onClickClose?.invoke() }
        binding.subOptions.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The divider shows only once the list has scrolled away from the top; an offset
                // of 0 hides it again.
                binding.divider.setVisibleWhen(recyclerView.computeVerticalScrollOffset() != 0)
            }
        })
    }

    fun bind(goods: Goods, optionTitle: String, subOptions: List<SubOption>) {
        with(binding.option) {
            setLabel(optionTitle)
            setIcon(R.drawable.ic_icon_arrow_up_16_line)
            setActivation(true)
            setOnClick { onClickClose?.invoke() }
        }

        // Empties the list first, then rebuilds it from subOptions on each bind.
        binding.subOptions.clear()
        binding.subOptions.withModels {
            // Each id pairs the name with the index, so two sub-options with the same name still
            // get distinct ids.
            subOptions.forEachIndexed { index, subOption ->
                GoodsSubOptionViewModel()
                    .id(subOption.name, index.toLong())
                    .optionName(subOption.name)
                    .apply {
                        when (subOption) {
                            is SubOption.Normal -> {
                                priceLabel(null)
                                stockLabel(null)
                                optionNameTextAppearance(R.style.S13RegularGray100)
                            }
                            is SubOption.Last -> {
                                // The difference is taken against the goods price after
                                // toIntOrZero. A 12000 sub-option on 10000 goods gives 2000, which
                                // shows as "+2,000원".
                                val priceDelta = subOption.price - goods.price.toIntOrZero()
                                // The price label appears only when the item is in stock and its
                                // price differs from the goods price.
                                priceLabel(if (subOption.stock > 0 && priceDelta != 0) formatPriceDelta(priceDelta) else null)
                                stockLabel(
                                    when {
                                        // Any stock at or below zero, negatives included, shows
                                        // the restock label instead of a count. Its wording
                                        // depends on whether a notification was already requested.
                                        subOption.stock <= 0 -> {
                                            if (subOption.isRestockNotificationRequested) "재입고 알림 신청 완료"
                                            else "재입고 알림"
                                        }
                                        // In stock, a count such as "3개 남음" shows unless
                                        // stockHidden suppresses it.
                                        !subOption.stockHidden -> "${subOption.stock}개 남음"
                                        else -> null
                                    }
                                )
                                // Out-of-stock names are greyed out.
                                optionNameTextAppearance(
                                    if (subOption.stock > 0) R.style.S13RegularGray100
                                    else R.style.S13RegularGray30
                                )
                                // The stock label is plain grey when in stock, bold grey once a
                                // restock was requested, and bold point colour while a request is
                                // still possible.
                                stockLabelTextAppearance(
                                    when {
                                        subOption.stock > 0 -> R.style.S13RegularGray60
                                        subOption.isRestockNotificationRequested -> R.style.S13BoldGray60
                                        else -> R.style.S13BoldPointLightMode
                                    }
                                )
                                // The stock label is clickable only when the item is out of stock
                                // and no restock request exists yet.
                                onClickStockLabel(
                                    if (subOption.stock <= 0 && !subOption.isRestockNotificationRequested) View.OnClickListener {
                                        this@GoodsSubOptionView.onClickStockLabel?.invoke(subOption)
                                    } else null
                                )
                            }
                        }
                    }
                    .apply {
                        // Last entries with no stock get no row click, so only the restock label
                        // can react.
                        onClick(
                            when (subOption) {
                                is SubOption.Normal -> View.OnClickListener { onClickSubOption?.invoke(subOption) }
                                is SubOption.Last -> if (subOption.stock > 0) {
                                    View.OnClickListener { onClickSubOption?.invoke(subOption) }
                                } else null
                            }
                        )
                    }
                    .let { add(it) }

                // Dividers go only between entries, never after the last one.
                if (index != subOptions.lastIndex) {
                    HorizontalDividerModel()
                        .id("divider", index.toLong())
                        .dividerHeight(this@GoodsSubOptionView.dipIntToPixels(1))
                        .dividerDrawable(R.drawable.divider_sub_options)
                        .let { add(it) }
                }
            }
        }
    }
}
