/*
 * Base for events sent into a WebView page: subclasses give an event name and payload, and toUrl
 * wraps them as a javascript: URL.
 */
package com.tortefen.android.feature.shared.webview.interfaces.postmessage

import com.google.gson.Gson

abstract class JavaScriptPostMessage {

    abstract val eventName: String

    abstract val payload: Any

    fun toUrl(): String {
        // Gson writes the payload as a JSON object literal placed directly into the script, and
        // the message targets location.origin.
        val json = Gson().toJson(payload)

        return """
    javascript:window.postMessage(
      {
        event: "$eventName",
        payload: $json
      },
      location.origin
    );
    """
    }
}
