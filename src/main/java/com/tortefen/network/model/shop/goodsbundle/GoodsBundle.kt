/*
 * Models a bundle as one of two closed variants that share an id, title, category maps and
 * picture, and each reads the JSON key "categories" into categoryMaps. Only displayTitle differs:
 * Theme prefers the name of its linked top-level Category, while Category shows its own title.
 */
package com.tortefen.network.model.shop.goodsbundle

import com.google.gson.annotations.SerializedName
import com.tortefen.common.IdUtils
import com.tortefen.network.model.media.Picture

sealed class GoodsBundle {
    abstract val id: Int
    abstract val title: String
    abstract val categoryMaps: List<CategoryMapItem>?
    abstract val picture: Picture?

    abstract val displayTitle: String

    data class Theme(
        override val id: Int,
        override val title: String = IdUtils.empty(),
        // the top-level Category model, not the nested GoodsBundle.Category
        val category: com.tortefen.network.model.shop.goodsbundle.Category? = null,
        @SerializedName("categories")
        override val categoryMaps: List<CategoryMapItem>? = null,
        override val picture: Picture? = null
    ) : GoodsBundle() {
        /**
         * A null category or a null name falls back to title, so name "Shoes" with title "Sale"
         * shows "Shoes".
         */
        override val displayTitle: String
            get() = category?.name ?: title
    }

    data class Category(
        override val id: Int,
        override val title: String = IdUtils.empty(),
        @SerializedName("categories")
        override val categoryMaps: List<CategoryMapItem>? = null,
        override val picture: Picture? = null
    ) : GoodsBundle() {
        override val displayTitle: String
            get() = title
    }
}
