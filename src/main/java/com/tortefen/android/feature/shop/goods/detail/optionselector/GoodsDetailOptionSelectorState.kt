/*
 * Holds the option selector's MvRx state: the goods' option info, the chosen sub-options and a
 * count per chosen option, all seeded from the screen arguments.
 */
package com.tortefen.android.feature.shop.goods.detail.optionselector

import com.airbnb.mvrx.MvRxState
import com.tortefen.network.model.goods.Goods

data class GoodsDetailOptionSelectorState(
    val optionInfo: Goods.OptionInfo,
    val selectedSubOptions: List<SubOption> = emptyList(),
    val selectedOptions: Map<Goods.Option, Int> = emptyMap()
) : MvRxState {
    constructor(args: GoodsDetailOptionSelectorArgs) : this(
        args.optionInfo,
        args.selectedSubOptions,
        args.selectedOptions
    )
}
