/*
 * Resolves a path string to one of the fixed bridge actions by exact, case-sensitive value match,
 * returning null when nothing matches.
 */
package com.tortefen.android.feature.webview

internal enum class BridgeAction(val value: String) {
    CLOSE("close"),
    ALERT("alert"),
    ANALYTICS("analytics"),
    TOAST("toast"),
    SHOPPING_MALL_PRODUCT("shopping-mall-product");

    companion object {

        fun fromPath(path: String): BridgeAction? {
            return BridgeAction.values().firstOrNull { it.value == path }
        }
    }
}
