package com.tortefen.android.feature.shop.goodsbundle.detail

/** Link patterns of the goods bundle screens; the braced names are the extras the dispatchers read. */
object Deeplink {
    object Shop {
        object Category { const val Pattern = "shopapp://shop/categories/{categoryId}" }
        object Theme { const val Pattern = "shopapp://shop/themes/{themeId}" }
    }
}
