package com.tortefen.android.feature.shop.goodsbundle.detail

/** Link patterns of the goods bundle screens, as AppDeepLinkModule registers them for the dispatchers. */
object Deeplink {
    object Shop {
        object Category { const val Pattern = "stsh://category/{categoryId}" }
        object Theme { const val Pattern = "stsh://goods-bundle-theme/{themeId}" }
    }
}
