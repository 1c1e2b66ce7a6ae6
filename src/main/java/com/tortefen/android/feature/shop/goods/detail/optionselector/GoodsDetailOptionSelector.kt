/*
 * Bottom sheet for choosing a goods option level by level and adjusting quantities; when it
 * closes, it reports the purchase action along with the final selections. Selection state lives in
 * GoodsOptionSelectorViewModel, and each invalidate rebuilds the Epoxy rows from that state. Goods
 * with option titles show one row per title, and each row opens a sub-option sheet whose choices
 * come from buildSubOptions, given the names already picked at earlier levels. Goods without
 * titles only show quantity rows. The cart and buy buttons store an action and dismiss; onDismiss
 * then passes that action and the current state to the callback.
 */
package com.tortefen.android.feature.shop.goods.detail.optionselector

import android.content.Context
import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.event.EventTracker
import com.airbnb.mvrx.args
import com.airbnb.mvrx.asMavericksArgs
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.tortefen.android.R
import com.tortefen.android.binding.GoodsDetailOptionSelectorBinding
import com.tortefen.android.feature.shop.goods.detail.optionselector.GoodsDetailOptionButton.OptionState
import com.tortefen.android.mavericks.BaseMvRxBottomSheet
import com.tortefen.android.mavericks.MvRxEpoxyController
import com.tortefen.android.mavericks.simpleController
import com.tortefen.common.IdUtils
import com.tortefen.common.util.dipToPxInt
import com.tortefen.common.utils.ScreenUtils
import com.tortefen.network.model.goods.Goods
import javax.inject.Inject

/**
 * The callback is held only as a constructor field, not in the arguments bundle; onDismiss skips
 * it when it is null.
 */
class GoodsDetailOptionSelector(
    private val onOptionSelected: ((PurchaseAction, List<SubOption>, Map<Goods.Option, Int>) -> Unit)? = null
) : BaseMvRxBottomSheet() {

    companion object {

        fun newInstance(
            basePrice: Int, optionInfo: Goods.OptionInfo, selectedSubOptions: List<SubOption>, selectedOptions: Map<Goods.Option, Int>, onOptionSelected: (PurchaseAction, List<SubOption>, Map<Goods.Option, Int>) -> Unit
        ): GoodsDetailOptionSelector = GoodsDetailOptionSelector(onOptionSelected).apply {
            // The prices and selections travel as Mavericks arguments, which is how the args
            // delegate and the fragment view model receive them.
            arguments = GoodsDetailOptionSelectorArgs(basePrice, optionInfo, selectedSubOptions, selectedOptions).asMavericksArgs()
        }
    }

    /**
     * Adds 4dp above and below each option-related row, and zero offsets to every other view.
     */
    private class SpacingItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
        private val spacing = context.dipToPxInt(4)

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            if (view is GoodsDetailOptionButton || view is GoodsDetailNoOptionItem || view is GoodsDetailSelectedOptionItem) {
                outRect.set(0, spacing, 0, spacing)
            } else {
                outRect.setEmpty()
            }
        }
    }

    enum class PurchaseAction {
        BUY, ADD_CART, NONE
    }

    private val args: GoodsDetailOptionSelectorArgs by args()
    private val viewModel: GoodsOptionSelectorViewModel by fragmentViewModel()

    private val viewBinding by lazy { GoodsDetailOptionSelectorBinding.inflate(layoutInflater) }

    private val controller: MvRxEpoxyController by lazy { createController() }

    /**
     * Stays NONE unless the cart or buy button is pressed, so the close button and other
     * dismissals report NONE.
     */
    private var selectedAction = PurchaseAction.NONE

    @Inject
    lateinit var eventTracker: EventTracker

    override fun invalidate() {
        controller.requestModelBuild()
    }

    private fun createController(): MvRxEpoxyController = simpleController(viewModel) { state ->
        if (state.optionInfo.optionTitles.isEmpty()) {
            state.selectedOptions.filter { it.value > 0 }.forEach { (option, quantity) ->
                goodsDetailNoOptionItem {
                    id(option.id)
                    setQuantity(quantity)
                    setOnClickMinus { _ -> viewModel.decrementOption(option) }
                    setOnClickPlus { _ -> viewModel.incrementOption(option) }
                }
            }
        } else {
            state.optionInfo.optionTitles.forEachIndexed { index, title ->
                goodsDetailOptionButton {
                    id(title, index.toString())
                    state(
                        when {
                            // With three titles and one chosen sub-option, index 0 shows the
                            // chosen name as Selected, index 1 is NotSelected (the next level to
                            // pick), and index 2 is Disabled.
                            index == state.selectedSubOptions.size -> OptionState.NotSelected(title)
                            index < state.selectedSubOptions.size -> OptionState.Selected(state.selectedSubOptions.getOrNull(index)?.name ?: IdUtils.empty())
                            else -> OptionState.Disabled(title)
                        }
                    )
                    // Reads the state at click time rather than the state captured when the row
                    // was built, so the title and prefix match the latest selections.
                    onClick { _ ->
                        withState(viewModel) { newState ->
                            val subOptionTitle = newState.optionInfo.optionTitles.getOrNull(index) ?: IdUtils.empty()
                            // A blank title is only reported to the tracker; the sub-option sheet
                            // still opens with it.
                            if (subOptionTitle.isBlank()) {
                                eventTracker.trackError(IllegalArgumentException("Sub Option Title is Empty - " + newState.optionInfo.optionTitles))
                            }
                            // Only names chosen before this level are passed as the prefix, so
                            // reopening an earlier level lists choices under that shorter prefix,
                            // and the pick is stored at this index.
                            GoodsDetailSubOptionSelector
                                .Factory
                                .create(
                                    args.basePrice,
                                    subOptionTitle,
                                    buildSubOptions(
                                        newState.optionInfo,
                                        newState.selectedSubOptions.take(index).map { it.name }
                                    )
                                ) { subOption ->
                                    viewModel.selectSubOption(index, subOption)
                                }
                                .show(childFragmentManager, "TAG_PRODUCT_DETAIL_SUB_OPTION_BOTTOM_SHEET")
                        }
                    }
                }
            }
            state.selectedOptions.filter { it.value > 0 }.forEach { (option, quantity) ->
                goodsDetailSelectedOptionItem {
                    id(option.id)
                    // Joins the matching option's names with " / "; the label is null when no
                    // option in optionInfo has this id.
                    label(state.optionInfo.options.find { it.id == option.id }?.names?.joinToString(" / "))
                    quantity(quantity)
                    onClickOption { _ -> viewModel.removeOption(option) }
                    onClickMinus { _ -> viewModel.decrementOption(option) }
                    onClickPlus { _ -> viewModel.incrementOption(option) }
                }
            }
        }
    }

    /**
     * Keeps the options whose names start with the given prefix, takes each one's name at the next
     * position and drops duplicates. For each name it sums stock across options extending the
     * prefix, counting null stock as 0. At the last level it builds Last, taking price and
     * stock-hidden from the first match (defaults 0 and true). For example, with options Red/S
     * (stock 2), Red/M (stock 0) and Blue/S (stock 3), two titles and prefix [Red], the result is
     * S with 2 then M with 0. The stable sort puts in-stock entries first and otherwise keeps
     * their order.
     */
    private fun buildSubOptions(info: Goods.OptionInfo, names: List<String>) = info.options
        .asSequence()
        .filterOptions(names)
        .map { it.names.getOrNull(names.size) }
        .distinct()
        .filterNotNull()
        .map { name ->
            val isLast = names.size == info.optionTitles.size - 1
            val stock = info.options
                .asSequence()
                .filterOptions(names.toMutableList().apply { add(name) })
                .sumBy { it.stock ?: 0 }
            if (isLast) {
                SubOption.Last(
                    name,
                    stock,
                    info.options
                        .asSequence()
                        .filterOptions(names.toMutableList().apply { add(name) })
                        .firstOrNull()
                        ?.price
                        ?: 0,
                    info.options
                        .asSequence()
                        .filterOptions(names.toMutableList().apply { add(name) })
                        .firstOrNull()
                        ?.isStockHidden()
                        ?: true,
                    false
                )
            } else {
                // Levels before the last carry only a name and the summed stock.
                SubOption.Normal(name, stock)
            }
        }
        .toList()
        .sortedByDescending { it.stock > 0 }

    // Keeps the options whose leading names match the given names position by position.
    private fun Sequence<Goods.Option>.filterOptions(names: List<String>): Sequence<Goods.Option> = filter { option ->
        names.withIndex().all { (index, name) ->
            option.names.getOrNull(index) == name
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the transparent bottom-sheet dialog theme; it is set in onCreate, before the
        // dialog is created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_Design_Transparent_BottomSheetDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = viewBinding.root
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.optionRecyclerView.apply {
            // The list height is capped at five sixths of the screen width; a 1080 px wide screen
            // gives 900 px.
            maxHeight = ScreenUtils.getScreenWidthCached(context) * 5 / 6
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(SpacingItemDecoration(context))
            setController(controller)
        }

        viewBinding.closeButton.setOnClickListener {
            dismiss()
        }
        // Records the action first, because onDismiss reads selectedAction when it runs.
        viewBinding.cartButton.setOnClickListener {
            selectedAction = PurchaseAction.ADD_CART
            dismiss()
        }
        viewBinding.buyButton.setOnClickListener {
            selectedAction = PurchaseAction.BUY
            dismiss()
        }
    }

    override fun onDestroyView() {
        // Cancels any queued model build so it does not run after the view is torn down.
        controller.cancelPendingModelBuild()
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Reports the selections as they stand at dismissal, then lets the base class finish
        // dismissing.
        withState(viewModel) { state ->
            onOptionSelected?.invoke(selectedAction, state.selectedSubOptions, state.selectedOptions)
        }
        super.onDismiss(dialog)
    }

}
