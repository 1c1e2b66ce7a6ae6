/*
 * Takes analytics calls from page JavaScript and turns them into WebEvent values. The analytics
 * method reads the "event" string and the "parameters" object from the JSON and hands the result
 * to the optional callback. Bad JSON or a missing event name sends nothing.
 */
package com.tortefen.android.feature.shared.webview

import android.webkit.JavascriptInterface

import app.event.TrackingEvent

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken

class EventTrackerInterface(private val onEvent: ((WebEvent) -> Unit)? = null) {
    data class WebEvent(override val eventName: String, override val parameters: Map<String, Any>) : TrackingEvent

    @JavascriptInterface
    fun analytics(rawJson: String) {
        val trackEvent = try {
            val json = JsonParser().parse(rawJson)
            val event =
                json
                    ?.asJsonObject
                    ?.get("event")
                    ?.asString
            val parameters =
                json
                    ?.asJsonObject
                    ?.get("parameters")
                    ?.asJsonObject
            val mapType = object : TypeToken<Map<String, Any?>>() {}.type
            // A missing "parameters" object makes fromJson return null, so the event still goes
            // out with an empty map.
            val parameterMap = Gson().fromJson<Map<String, Any>>(parameters, mapType) ?: emptyMap<String, Any>()
            event?.let { eventName -> WebEvent(eventName, parameterMap) }
        } catch (e: RuntimeException) {
            e.printStackTrace()
            null
        }
        // Runs on the thread that WebView uses for JavaScript calls, not on the main thread.
        if (trackEvent != null) onEvent?.invoke(trackEvent)
    }
}
