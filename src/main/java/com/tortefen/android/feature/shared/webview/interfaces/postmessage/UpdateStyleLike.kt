/*
 * Builds the updateStyleLike event, serialized as a JSON object with styleId and an isLiked
 * boolean taken from the property names.
 */
package com.tortefen.android.feature.shared.webview.interfaces.postmessage

class UpdateStyleLike(styleId: String, isLiked: Boolean) : JavaScriptPostMessage() {

    override val eventName: String = "updateStyleLike"

    override val payload: Payload = Payload(styleId, isLiked)

    data class Payload(
            val styleId: String,
            val isLiked: Boolean
    )
}
