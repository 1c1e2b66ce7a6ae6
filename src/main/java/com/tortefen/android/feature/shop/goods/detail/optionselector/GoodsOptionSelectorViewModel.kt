/*
 * Keeps the state of the goods option picker: which option combinations are chosen and how many of
 * each. Sub-options are picked one step at a time through selectSubOption. Once every option title
 * has a pick, the matching option is added, its count going up by one, and the partial picks are
 * cleared. The counts are then changed with increment, decrement and remove.
 */
package com.tortefen.android.feature.shop.goods.detail.optionselector

import app.event.EventTracker
import com.tortefen.android.mavericks.MvRxViewModel
import com.tortefen.android.mavericks.MvRxViewModelFactory
import com.tortefen.network.model.goods.Goods

class GoodsOptionSelectorViewModel(
    initialState: GoodsDetailOptionSelectorState,
    eventTracker: EventTracker
) : MvRxViewModel<GoodsDetailOptionSelectorState>(initialState) {

    private fun addOption(option: Goods.Option) {
        setState {
            val next = selectedOptions.toMutableMap()
            next[option] = (next[option] ?: 0) + 1
            copy(selectedSubOptions = emptyList(), selectedOptions = next)
        }
    }

    private fun setSelectedSubOptions(subOptions: List<SubOption>) {
        setState { copy(selectedSubOptions = subOptions) }
    }

    fun decrementOption(option: Goods.Option) = withState {
        // Decrement stops at 1, so an option's count never drops to zero here; removeOption takes
        // the entry out entirely.
        if ((it.selectedOptions[option] ?: 0) > 1) {
            setState {
                val next = selectedOptions.toMutableMap()
                next[option] = (next[option] ?: 1) - 1
                copy(selectedOptions = next)
            }
        }
    }

    fun incrementOption(option: Goods.Option) {
        setState {
            val next = selectedOptions.toMutableMap()
            next[option] = (next[option] ?: 0) + 1
            copy(selectedOptions = next)
        }
    }

    fun removeOption(option: Goods.Option) {
        setState {
            val next = selectedOptions.toMutableMap()
            next.remove(option)
            copy(selectedOptions = next)
        }
    }

    fun selectSubOption(requestCode: Int, subOption: SubOption) = withState { state ->
        val nextSubOptionTags = state.selectedSubOptions.filterIndexed { index, _ -> index < requestCode }.toMutableList()
        nextSubOptionTags.add(subOption)

        // Fewer picks than titles means the combination is still partial.
        if (nextSubOptionTags.size < state.optionInfo.optionTitles.size) {
            setSelectedSubOptions(nextSubOptionTags)
        } else {
            // Names are compared in order. If no option matches, nothing is added and the partial
            // picks stay as they were.
            state.optionInfo.options.firstOrNull { option ->
                nextSubOptionTags.map { tag -> tag.name }.toTypedArray() contentEquals option.names.toTypedArray()
            }?.let { option -> addOption(option) }
        }
    }

    companion object: MvRxViewModelFactory<GoodsOptionSelectorViewModel, GoodsDetailOptionSelectorState>(GoodsOptionSelectorViewModel::class)

    init {
        /**
         * An item with no option titles can't go through the sub-option steps, so its first option
         * is preselected. If it has no options either, an error is tracked.
         */
        if (initialState.selectedOptions.isEmpty() && initialState.optionInfo.optionTitles.isEmpty()) {
            initialState.optionInfo.options.firstOrNull()
                ?.let { addOption(it) }
                ?: eventTracker.trackError(IllegalArgumentException("Both Option Titles and Info are Empty!"))
        }
    }
}
