/*
 * Maps a GoodsBundleDetailState to an analytics screen name, picking the category or the theme
 * screen from the state's bundle type.
 */
package com.tortefen.android.feature.shop.goodsbundle.detail

import com.tortefen.android.analytics.ScreenType
import com.tortefen.network.model.shop.goodsbundle.GoodsBundleType

internal object ScreenNameSelector : (GoodsBundleDetailState) -> String {
    override fun invoke(state: GoodsBundleDetailState): String {
        return when (state.type) {
            is GoodsBundleType.Category -> ScreenType.GOODS_BUNDLE_CATEGORY.screenName
            is GoodsBundleType.Theme -> ScreenType.GOODS_BUNDLE_THEME.screenName
        }
    }
}
