/*
 * Drives two bottom sheets on a goods detail screen: a main option sheet with the selected options
 * and action buttons, and a sub-option sheet that picks one level of a multi-level option at a
 * time. Tapping an option row on the main sheet opens the sub-option sheet for that level, built
 * from the goods given to setNotice. Picking a value either reports a longer partial path or, at
 * the last level, adds one unit of the matching option. The container never updates its own
 * selection from these picks; it only reports them through optionChanged, so the caller must call
 * setNotice again to refresh the sheets.
 */
package com.tortefen.android.feature.shop.goods.detail.optionselector

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.tortefen.android.binding.GoodsOptionContainerBinding
import com.tortefen.android.ui.component.PartialBottomSheetBehavior
import com.tortefen.common.util.hideKeyboard
import com.tortefen.common.util.putFirst
import com.tortefen.network.model.goods.Goods

class GoodsOptionContainer @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : CoordinatorLayout(context, attrs, defStyle) {

    /**
     * Property initializers run in declaration order, so this binding must come before the two
     * behaviors below that read its sheet views.
     */
    private val binding: GoodsOptionContainerBinding = GoodsOptionContainerBinding
            .inflate(this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
                    this)
    private val optionSheetBehavior = PartialBottomSheetBehavior.from(binding.goodsOption)
    private val subOptionSheetBehavior = PartialBottomSheetBehavior.from(binding.goodsSubOption)

    private var goods: Goods? = null
    /**
     * Maps each fully chosen option to its quantity.
     */
    private var selectedOptions: Map<Goods.Option, Int> = emptyMap()
    /**
     * Partial path of values picked so far, where index i holds the value chosen for level i.
     */
    private var selectedSubOptions: List<SubOption> = emptyList()

    /**
     * Receives the updated option quantities and the partial path; the container itself never
     * reassigns its fields from either of them.
     */
    private var optionChanged: ((Map<Goods.Option, Int>, List<SubOption>) -> Unit)? = null
    private var onClickRequestGift: (() -> Unit)? = null
    private var onClickAddToCart: (() -> Unit)? = null
    private var onClickBuy: (() -> Unit)? = null
    private var onClickRestockNotification: ((optionId: String, selectedOptionNames: List<String>) -> Unit)? = null

    /**
     * Registered only on the main option sheet, so dragging that sheet hides the keyboard and
     * dragging the sub-option sheet does not.
     */
    private val bottomSheetCallback by lazy {
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(view: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    hideKeyboard()
                }
            }

            override fun onSlide(view: View, slideOffset: Float) = Unit
        }
    }

    init {
        with(binding.goodsOption) {
            onClickClose = { optionSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN }
            onClickRequestGift = { this@GoodsOptionContainer.onClickRequestGift?.invoke() }
            onClickAddToCart = { this@GoodsOptionContainer.onClickAddToCart?.invoke() }
            onClickBuy = { this@GoodsOptionContainer.onClickBuy?.invoke() }
            onClickOption = { showSubOptions(it) }
            // Passes the current partial path along, so changes made on the main sheet keep any
            // half-finished sub-option choice.
            onSelectedOptionChanged = { this@GoodsOptionContainer.optionChanged?.invoke(it, selectedSubOptions) }
        }
        optionSheetBehavior.setAnchorView(binding.goodsOption.headerView)
        with(binding.goodsSubOption) {
            onClickClose = { subOptionSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN }
        }
        subOptionSheetBehavior.setAnchorView(binding.goodsSubOption.headerView)
        optionSheetBehavior.addBottomSheetCallback(bottomSheetCallback)
        // Both sheets start hidden, so nothing shows until showOptionSheet or an option row tap.
        optionSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        subOptionSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * Counts any state other than hidden, including collapsed, as showing.
     */
    fun isAnySheetExpanded(): Boolean =
            optionSheetBehavior.state != BottomSheetBehavior.STATE_HIDDEN ||
                    subOptionSheetBehavior.state != BottomSheetBehavior.STATE_HIDDEN

    fun hideOptionSheet() {
        optionSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * Hides the sub-option sheet before the main one, one sheet per call, and returns false only
     * when both were already hidden.
     */
    fun collapseSheets(): Boolean {
        return when {
            subOptionSheetBehavior.state != BottomSheetBehavior.STATE_HIDDEN -> {
                subOptionSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                true
            }
            optionSheetBehavior.state != BottomSheetBehavior.STATE_HIDDEN -> {
                optionSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                true
            }
            else -> false
        }
    }

    fun getOptionChanged() = optionChanged

    fun setOptionChanged(listener: ((Map<Goods.Option, Int>, List<SubOption>) -> Unit)?) {
        optionChanged = listener
    }

    fun getOnClickRequestGift() = onClickRequestGift

    fun setOnClickRequestGift(listener: (() -> Unit)?) {
        this.onClickRequestGift = listener
    }

    fun getOnClickAddToCart() = onClickAddToCart

    fun setOnClickAddToCart(listener: (() -> Unit)?) {
        this.onClickAddToCart = listener
    }

    fun getOnClickBuy() = onClickBuy

    fun setOnClickBuy(listener: (() -> Unit)?) {
        this.onClickBuy = listener
    }

    fun getOnClickRestockNotification() = onClickRestockNotification

    fun setOnClickRestockNotification(listener: ((optionId: String, selectedOptionNames: List<String>) -> Unit)?) {
        this.onClickRestockNotification = listener
    }

    fun setButtonType(type: GoodsOptionView.ActionType) {
        with(binding.goodsOption) {
            setButtonType(type)
        }
    }

    /**
     * Must run before an option row tap can open the sub-option sheet, because showSubOptions
     * returns early while goods is null.
     */
    fun setNotice(goods: Goods, selectedOptions: Map<Goods.Option, Int>, selectedSubOptions: List<SubOption>) {
        this.goods = goods
        this.selectedOptions = selectedOptions
        this.selectedSubOptions = selectedSubOptions
        with(binding.goodsOption) {
            setOptions(goods, selectedOptions, selectedSubOptions)
        }
    }

    fun showOptionSheet() {
        optionSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    // Builds the choices for the next option level below the already selected names.
    private fun buildSubOptions(optionInfo: Goods.OptionInfo, selectedNames: List<String>): List<SubOption> =
            optionInfo.options.asSequence()
                    .filterByNames(selectedNames)
                    .mapNotNull { it.names.getOrNull(selectedNames.size) }
                    .distinct()
                    .map { name ->
                        val names = selectedNames + name
                        // For example, with titles [Color, Size] and selectedNames [Red], 1 + 1 ==
                        // 2, so every entry at this level is a Last.
                        val isLast = selectedNames.size + 1 == optionInfo.optionTitles.size
                        val groupedOptions = optionInfo.options.asSequence().filterByNames(names)
                        // Adds up the stock of every full option under this prefix, counting a
                        // null stock as 0.
                        val stockCount = groupedOptions.sumBy { it.stock ?: 0 }
                        if (isLast) {
                            // Price, stock visibility and restock flag come from the first
                            // matching option; with no match they fall back to price 0, hidden
                            // stock and no restock request.
                            SubOption.Last(
                                    name,
                                    stockCount,
                                    groupedOptions.firstOrNull()?.price ?: 0,
                                    groupedOptions.firstOrNull()?.isStockHidden() ?: true,
                                    groupedOptions.firstOrNull()?.isRestockNotificationRequest
                                            ?: false
                            )
                        } else {
                            SubOption.Normal(name, stockCount)
                        }
                    }
                    .toList()

    // Keeps the options whose leading names equal the given names, position by position.
    private fun Sequence<Goods.Option>.filterByNames(names: List<String>): Sequence<Goods.Option> =
            filter { option ->
                names.withIndex().all { (index, name) -> option.names.getOrNull(index) == name }
            }

    /**
     * Falls back to defaultValue both when the key is absent and when it maps to null.
     */
    private fun <K, V> Map<K, V>.getOrDefaultValue(key: K, defaultValue: V): V = this[key] ?: defaultValue

    private fun showSubOptions(pos: Int) {
        val goods = goods ?: return
        val optionInfo = goods.optionInfo ?: return

        val optionItems = optionInfo.options
        val optionTitles = optionInfo.optionTitles

        // pos indexes optionTitles directly, so it must be a valid level index or this throws.
        val currentOptionTitle = optionTitles[pos]
        // Keeps only the levels before pos, because later choices depend on this level; a path
        // [Red, L] opened at pos 0 becomes [].
        val currentOptionNames = selectedSubOptions.filterIndexed { i, _ -> i < pos }.map { it.name }

        with(binding.goodsSubOption) {
            bind(goods, currentOptionTitle, buildSubOptions(optionInfo, currentOptionNames))
            onClickSubOption = subOptionClick@{ subOption ->
                val newOption = selectedSubOptions.filterIndexed { i, _ -> i < pos }.plus(subOption)
                // The path is complete once it has one value per title.
                if (newOption.count() >= optionTitles.size) {
                    val option = optionItems
                            .find { item -> item.names == newOption.map { it.name } }
                            ?: return@subOptionClick
                    // Adds one unit to any existing quantity, so an option already at 2 becomes 3.
                    val count = selectedOptions
                            .getOrDefaultValue(option, 0)
                            .plus(1)
                    // The callback runs only after the main sheet has scrolled to the top, and it
                    // sends an empty path because a complete option has been chosen.
                    binding.goodsOption.scrollToTopThen {
                        optionChanged?.invoke(selectedOptions.putFirst(option, count), emptyList())
                    }
                } else {
                    // Only the partial path grows; the option quantities are passed on unchanged.
                    optionChanged?.invoke(selectedOptions, newOption)
                }
                subOptionSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            }
            // Builds the same path as a value tap, but it hides the sheet and asks for a restock
            // notice only when a full option with a non-null id matches.
            onClickStockLabel = { subOption ->
                val newOption = selectedSubOptions.filterIndexed { i, _ -> i < pos }.plus(subOption)
                optionItems.find { item -> item.names == newOption.map { it.name } }?.let {
                    it.id?.let { optionId ->
                        subOptionSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                        onClickRestockNotification?.invoke(optionId, newOption.map { it.name })
                    }
                }
            }
        }

        // Expanded after binding, so the sheet opens already showing this level's choices.
        subOptionSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
