/*
 * Holds titled goods tabs plus like and review counts keyed by goods id. It compares by value,
 * which the component's diff relies on.
 */
package com.tortefen.ui.designsystem.component.twogridgoods

import com.tortefen.network.model.shop.content.GoodsOverviewContent

class TwoGridGoodsData(
    val title: String,
    val tabs: List<TwoGridGoodsTab>,
    val reactions: Map<String, Reactions>
) {
    /**
     * Because the class is sealed, Category is the only tab kind, and its data-class equality over
     * id, label and goods decides whether contents match.
     */
    sealed class TwoGridGoodsTab {
        abstract val label: String
        abstract val goods: List<GoodsOverviewContent>

        data class Category(
            val id: String,
            override val label: String,
            override val goods: List<GoodsOverviewContent>
        ) : TwoGridGoodsTab()
    }

    data class Reactions(
        val isLiked: Boolean,
        val likeCount: Int,
        val reviewsCount: Int
    )

    /**
     * Compares title, tabs and reactions by value, consistent with the hashCode below that
     * combines the same three fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TwoGridGoodsData) return false

        if (title != other.title) return false
        if (tabs != other.tabs) return false
        if (reactions != other.reactions) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + tabs.hashCode()
        result = 31 * result + reactions.hashCode()
        return result
    }

    override fun toString(): String {
        return "TwoGridGoodsData(title=$title, tabs=$tabs, reactions=$reactions)"
    }
}
