/*
 * Event name plus a string-keyed payload, serialized to JSON for page script.
 */
package com.tortefen.android.feature.shared.webview

data class PostMessage(
    val event: String,
    val payload: Map<String, Any>
)
