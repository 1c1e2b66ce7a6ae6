/*
 * Shows a sheet drawer listing four ranking sort options, marks the current one, and reports the
 * user's pick. newInstance stores the current sort type in the fragment arguments, and
 * selectedSortType reads it back lazily by name, falling back to SCORE_DESC. onViewCreated builds
 * an Epoxy list inside the base drawer's contentContainer: a top spacer, one RankingSortItemModel
 * per entry in items, then a bottom spacer. Tapping an item invokes onSortTypeSelected and then
 * dismisses the drawer.
 */
package com.tortefen.android.feature.ranking

import android.os.Bundle
import android.view.View
import com.airbnb.epoxy.EpoxyRecyclerView
import com.tortefen.android.ui.component.BaseSheetDrawer
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.putEnum
import com.tortefen.network.model.shop.ranking.RankingSortType
import com.tortefen.ui.designsystem.space.SpaceModel

class RankingSortDrawer : BaseSheetDrawer() {

    /**
     * Held only as a field, not in arguments, so a fragment recreated by the system has no
     * callback until the owner sets it again.
     */
    var onSortTypeSelected: ((RankingSortType) -> Unit)? = null

    private val selectedSortType by lazy {
        // A missing bundle or key falls back to SCORE_DESC; valueOf throws
        // IllegalArgumentException if the stored string names no constant.
        arguments?.getString(SELECTED_SORT_TYPE)?.let { RankingSortType.valueOf(it) } ?: RankingSortType.SCORE_DESC
    }

    /**
     * List order is display order; a null description leaves that row's description text empty.
     */
    private val items = listOf(
        Item(
            sortType = RankingSortType.SCORE_DESC,
            description = null
        ),
        Item(
            sortType = RankingSortType.SALES_DESC,
            description = null
        ),
        Item(
            sortType = RankingSortType.REVIEW_DESC,
            description = "해당 기간 동안 후기가 많이 작성된 순"
        ),
        Item(
            sortType = RankingSortType.LIKE_DESC,
            description = "해당 기간 동안 좋아요가 많이 반영된 순"
        ),
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contentContainer.addView(
            EpoxyRecyclerView(view.context).apply {
                withModels {
                    add(
                        SpaceModel().apply {
                            id("top padding")
                            height(dipIntToPixels(12))
                            backgroundColor(android.R.color.transparent)
                        }
                    )
                    items.map { item ->
                        add(
                            RankingSortItemModel().apply {
                                // rawValue becomes the Epoxy model id, so each sort type needs a
                                // distinct rawValue.
                                id(item.sortType.rawValue)
                                title(item.sortType.title)
                                description(item.description)
                                // Exactly one row is marked, because selectedSortType is fixed for
                                // the drawer's lifetime.
                                selected(selectedSortType == item.sortType)
                                // The callback runs before dismiss, so the owner receives the
                                // choice as the drawer closes.
                                onClick { _ ->
                                    onSortTypeSelected?.invoke(item.sortType)
                                    dismiss()
                                }
                            }
                        )
                    }
                    add(
                        SpaceModel().apply {
                            id("bottom padding")
                            height(dipIntToPixels(12))
                        }
                    )
                }
            }
        )
    }

    private data class Item(
        val sortType: RankingSortType,
        val description: String?,
    )

    companion object {
        const val SELECTED_SORT_TYPE = "SELECTED_SORT_TYPE"

        /**
         * Use this to create the drawer; without the argument, selection defaults to SCORE_DESC.
         */
        fun newInstance(selectedSortType: RankingSortType): RankingSortDrawer {
            return RankingSortDrawer().apply {
                arguments = Bundle().apply {
                    putEnum(SELECTED_SORT_TYPE, selectedSortType)
                }
            }
        }
    }
}
