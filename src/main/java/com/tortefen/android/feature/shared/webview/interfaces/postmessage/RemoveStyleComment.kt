/*
 * Builds the removeStyleComment event for the web page, whose JSON payload holds only the style
 * id.
 */
package com.tortefen.android.feature.shared.webview.interfaces.postmessage

class RemoveStyleComment(styleId: String) : JavaScriptPostMessage() {

    override val eventName: String = "removeStyleComment"

    override val payload: Payload = Payload(styleId)

    data class Payload(
            val styleId: String
    )
}
