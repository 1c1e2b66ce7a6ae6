/*
 * Holds a script confirm dialog's optional title, message and two optional buttons.
 */
package com.tortefen.android.feature.shared.webview

data class JsConfirm(
    val title: String?,
    val message: String?,
    val confirm: JsConfirmButton?,
    val cancel: JsConfirmButton?,
)
