/*
 * Builds the addStyleComment event for the web page, whose JSON payload carries only the style id.
 */
package com.tortefen.android.feature.shared.webview.interfaces.postmessage

class AddStyleComment(styleId: String) : JavaScriptPostMessage() {

    override val eventName: String = "addStyleComment"

    override val payload: Payload = Payload(styleId)

    data class Payload(
            val styleId: String
    )
}
