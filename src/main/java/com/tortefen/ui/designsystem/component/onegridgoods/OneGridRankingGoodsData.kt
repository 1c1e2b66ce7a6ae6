/*
 * Holds a titled ranking as ordered tabs, each a section with a label and its goods; category
 * sections also carry an id.
 */
package com.tortefen.ui.designsystem.component.onegridgoods

import com.tortefen.network.model.shop.content.GoodsOverviewContent

data class OneGridRankingGoodsData(
    val title: String,
    val tabs: List<Section>
) {
    sealed class Section {
        abstract val label: String
        abstract val goods: List<GoodsOverviewContent>

        data class Category(val id: String, override val label: String, override val goods: List<GoodsOverviewContent>) : Section()
    }
}
