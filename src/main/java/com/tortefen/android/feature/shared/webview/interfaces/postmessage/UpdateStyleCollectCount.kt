/*
 * Builds the updateStyleCollectCount event, serialized as a JSON object with styleId and an
 * integer delta taken from the property names.
 */
package com.tortefen.android.feature.shared.webview.interfaces.postmessage

class UpdateStyleCollectCount(styleId: String, delta: Int) : JavaScriptPostMessage() {

    override val eventName: String = "updateStyleCollectCount"

    override val payload: Payload = Payload(styleId, delta)

    data class Payload(
            val styleId: String,
            val delta: Int
    )
}
