/*
 * Shows an option picker for one goods item: a list with one dropdown per option level, then one
 * row per chosen option with its count and price, and a total price below. The view keeps no
 * selection logic of its own. setOptions stores the caller's selection map and sub-option list and
 * rebuilds the list. Every click or count change is sent back through a callback as a new map
 * built from the stored one, so nothing changes on screen until the caller calls setOptions again.
 */
package com.tortefen.android.feature.shop.goods.detail.optionselector

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.GoodsOptionBinding as ViewGoodsOptionBinding
import com.tortefen.android.R
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.formatWithCommas
import com.tortefen.common.util.hideKeyboard
import com.tortefen.common.util.setBackgroundDrawableRes
import com.tortefen.common.util.setInvisible
import com.tortefen.common.util.setVisible
import com.tortefen.common.util.setVisibleWhen
import com.tortefen.common.util.smoothScrollToPosition as smoothScrollThen
import com.tortefen.network.model.goods.Goods
import com.tortefen.ui.designsystem.DrawerHeaderH40
import com.tortefen.ui.designsystem.container.button.ButtonH50DropdownFixedModel
import com.tortefen.ui.designsystem.space.SpaceModel
import com.tortefen.ui.feature.goods.SelectedOptionViewModel

class GoodsOptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    enum class ActionType {
        GIFT,
        BUY
    }

    private val binding: ViewGoodsOptionBinding =
        ViewGoodsOptionBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

    var headerView: DrawerHeaderH40 = binding.header

    var onClickClose: (() -> Unit)? = null
    var onClickRequestGift: (() -> Unit)? = null
    var onClickAddToCart: (() -> Unit)? = null
    var onClickBuy: (() -> Unit)? = null
    var onClickOption: ((Int) -> Unit)? = null
    var onSelectedOptionChanged: ((Map<Goods.Option, Int>) -> Unit)? = null

    private var selectedOption = mapOf<Goods.Option, Int>()
    private var selectedSubOptions = listOf<SubOption>()

    init {
        setBackgroundDrawableRes(R.drawable.bg_drawer_header_h40)

        // Hides the keyboard before handing the close to onClickClose, so it does not stay open
        // after the drawer closes.
        binding.header.setOnIconClick(OnClickListener {
            hideKeyboard()
            onClickClose?.invoke()
        })

        binding.options.layoutManager = LinearLayoutManager(context)

        binding.options.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The dividers track the scroll position. For example, with offset 0, extent 500
                // and range 800, the top divider is hidden and the bottom one is shown. At offset
                // 300, 300 + 500 is not below 800, so the bottom divider hides too. This only runs
                // on scroll events, so the dividers keep their starting state until the first
                // scroll.
                val offset = recyclerView.computeVerticalScrollOffset()
                val extent = recyclerView.computeVerticalScrollExtent()
                val range = recyclerView.computeVerticalScrollRange()

                binding.topDivider.setVisibleWhen(offset != 0)

                binding.bottomDivider.setVisibleWhen((offset + extent) < range)
            }
        })

        binding.requestGift.setOnClickListener {
            onClickRequestGift?.invoke()
        }

        binding.addToCart.setOnClickListener {
            onClickAddToCart?.invoke()
        }

        binding.buy.setOnClickListener {
            onClickBuy?.invoke()
        }
    }

    fun setOptions(
        goods: Goods,
        selectedOption: Map<Goods.Option, Int>,
        selectedSubOptions: List<SubOption>
    ) {
        // Stored in fields because the click and count lambdas built below read these fields when
        // they run, not the arguments captured here.
        this.selectedOption = selectedOption
        this.selectedSubOptions = selectedSubOptions

        binding.options.withModels {
            // 상하위 옵션 선택 UI 추가
            val optionTitles = goods.optionInfo?.optionTitles
            if (optionTitles != null) {
                optionTitles.forEachIndexed { i, title ->
                    add(ButtonH50DropdownFixedModel().apply {
                        // The index is part of the id, so two levels with the same title still get
                        // distinct ids.
                        id(title, i.toLong())
                        label(selectedSubOptions.getOrNull(i)?.name ?: title)
                        icon(R.drawable.icon_arrow_down_16_line)

                        // Only the first level without a choice is active. With three titles and
                        // one sub-option chosen, index 0 shows the chosen name, index 1 is active,
                        // and index 2 shows its plain title.
                        val isActivation = i == selectedSubOptions.size

                        activation(isActivation)

                        onClick(OnClickListener {
                            this@GoodsOptionView.hideKeyboard()

                            // Levels up to and including the next unchosen one can be opened. A
                            // deeper level instead shows a dialog asking for the upper option to
                            // be chosen first.
                            if (i <= this@GoodsOptionView.selectedSubOptions.size) {
                                onClickOption?.invoke(i)
                            } else {
                                AlertDialog.Builder(this@GoodsOptionView.context)
                                    .setMessage("상위 옵션을 선택해주세요.")
                                    .setPositiveButton("확인") {dialog, _ ->
                                        dialog.dismiss()
                                    }
                                    .show()
                            }
                        })
                    })

                    // A 12dp spacer follows every dropdown, including the last one.
                    add(SpaceModel().apply {
                        id("option space", i.toLong())
                        height(this@GoodsOptionView.dipIntToPixels(12))
                    })
                }
            }

            // 선택한 옵션 리스트
            selectedOption.entries.forEachIndexed { i, (key, count) ->
                add(SelectedOptionViewModel().apply {
                    id(key.id)
                    count(count)
                    max(key.stock)

                    // The option's own price wins, then the goods price, then 0. For example, a
                    // price of 1500 with a count of 3 gives "4,500원".
                    val price = key.price ?: goods.price?.toInt()

                    priceLabel(((price ?: 0) * count).formatWithCommas() + "원")

                    val optionTitles = goods.optionInfo?.optionTitles

                    // Without option levels, the row shows the goods name and hides its remove
                    // icon.
                    if (optionTitles.isNullOrEmpty()) {
                        optionLabel(goods.name)
                        iconVisible(false)
                    } else {
                        optionLabel(key.names.joinToString(" / "))
                        iconVisible(true)
                    }

                    onClickIcon(OnClickListener {
                        this@GoodsOptionView.hideKeyboard()
                        // Reports the stored map minus this key. The row stays until setOptions is
                        // called with the new map.
                        onSelectedOptionChanged?.invoke(this@GoodsOptionView.selectedOption - key)
                    })

                    // Reports a copy of the stored map with this key's count replaced. A key
                    // already present keeps its place in the map's order.
                    onValueChanged { count ->
                        onSelectedOptionChanged?.invoke(this@GoodsOptionView.selectedOption + (key to count))
                    }
                })

                // The 8dp spacer goes only between rows, never after the last one.
                if (i < selectedOption.size - 1) {
                    add(SpaceModel().apply {
                        id("selected option space", key.id)
                        height(this@GoodsOptionView.dipIntToPixels(8))
                    })
                }
            }
        }

        // The total is hidden when no option is chosen.
        binding.totalPrice.setVisibility(if (selectedOption.isNotEmpty()) VISIBLE else GONE)

        // Uses the same price fallback as the rows. For example, rows of 1000×2 and 500×1 give
        // "2,500원".
        binding.totalPrice.setPriceLabel(selectedOption
            .map { (it.key.price ?: goods.price?.toInt() ?: 0) * it.value }
            .sum()
            .formatWithCommas() + "원"
        )
    }

    fun scrollToTopThen(block: (() -> Unit)?) {
        // If the list is already at the top, the block runs at once. Otherwise it is passed to
        // smoothScrollThen to run after scrolling to position 0. A null block is allowed.
        if (binding.options.computeVerticalScrollOffset() == 0) {
            block?.invoke()
        } else {
            binding.options.smoothScrollThen(0) {
                block?.invoke()
            }
        }
    }

    fun setButtonType(type: ActionType) {
        // GIFT shows only the gift request button. BUY shows the add-to-cart and buy buttons and
        // hides the gift request button.
        when (type) {
            ActionType.GIFT -> {
                binding.requestGift.setVisible()
                binding.addToCart.setInvisible()
                binding.buy.setInvisible()
            }
            ActionType.BUY -> {
                binding.requestGift.setInvisible()
                binding.addToCart.setVisible()
                binding.buy.setVisible()
            }
        }
    }
}
