/*
 * Pairs an optional button title with an optional handler string.
 */
package com.tortefen.android.feature.shared.webview

data class JsConfirmButton(
    val title: String?,
    val handler: String?,
)
