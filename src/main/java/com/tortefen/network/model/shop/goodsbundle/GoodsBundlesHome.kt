/*
 * Models a home component listing shortcuts; the list defaults to null, not empty.
 */
package com.tortefen.network.model.shop.goodsbundle

import com.tortefen.common.IdUtils
import com.tortefen.network.model.component.Component
import com.tortefen.network.model.media.Picture

data class GoodsBundlesHome(val shortcuts: List<Shortcut>? = null) : Component {
    /**
     * Every field has a default, so Shortcut() needs no arguments.
     */
    data class Shortcut(
        val id: String = IdUtils.empty(),
        val title: String = IdUtils.empty(),
        val landingUrl: String = IdUtils.empty(),
        val icon: Picture = Picture()
    )
}
