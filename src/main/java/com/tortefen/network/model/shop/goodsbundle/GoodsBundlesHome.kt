package com.tortefen.network.model.shop.goodsbundle

import com.tortefen.common.Strings
import com.tortefen.network.model.component.Component
import com.tortefen.network.model.media.Picture

/**
 * shortcuts defaults to null, which is distinct from an empty list.
 */
data class GoodsBundlesHome(val shortcuts: List<Shortcut>? = null) : Component {
    /**
     * Missing fields fall back to empty strings or Picture(), never null.
     */
    data class Shortcut(
        val id: String = Strings.empty(),
        val title: String = Strings.empty(),
        val landingUrl: String = Strings.empty(),
        val icon: Picture = Picture()
    )
}
