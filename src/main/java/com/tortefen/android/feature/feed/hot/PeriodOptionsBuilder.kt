/*
 * Fills the period drawer's Epoxy list with one row per HotFeedPeriod, in declaration order, with
 * thin separators between rows. The row whose key equals the selected value gets a check icon and
 * bold text. Each row's click listener reports its period through the drawer.
 */
package com.tortefen.android.feature.feed.hot

import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.R
import com.tortefen.common.util.fragmentDipToPxInt
import com.tortefen.ui.designsystem.list.h56.ListH56LeftIconTextModel
import com.tortefen.ui.designsystem.space.SpaceModel

/**
 * The selected value is compared with each period key by equality, so no row is checked when it
 * matches none of them.
 */
class PeriodOptionsBuilder(
    val drawer: HotFeedPeriodDrawer,
    private val selected: Any
): (EpoxyController) -> Unit {
    override fun invoke(epoxyController: EpoxyController) {
        buildOptions(epoxyController)
    }

    private fun buildOptions(epoxyController: EpoxyController) {
        with(drawer) {
            HotFeedPeriod.values().forEachIndexed { index, period ->
                val isSelected = selected == period.key

                epoxyController.add(
                    ListH56LeftIconTextModel()
                        .id(index)
                        .label(period.label)
                        .also {
                            if (isSelected) {
                                it.rightIconRes(R.drawable.ic_icon_check_24)
                                    .iconTint(R.color.gray_90)
                            }
                        }
                        .textAppearance(if (isSelected) R.style.S15BoldGray100 else R.style.S15RegularGray100)
                        .onClick(PeriodOptionClickListener(index, period, isSelected, this@PeriodOptionsBuilder, epoxyController))
                )

                // No separator follows the last row; with three periods, separators go after rows
                // 0 and 1 only.
                if (index < HotFeedPeriod.values().size - 1) {
                    epoxyController.add(
                        SpaceModel()
                            .id("space:$index")
                            .backgroundColor(R.color.gray_10)
                            .height(fragmentDipToPxInt(1))
                            .marginStart(fragmentDipToPxInt(14))
                            .marginEnd(fragmentDipToPxInt(14))
                    )
                }
            }
        }
    }
}
