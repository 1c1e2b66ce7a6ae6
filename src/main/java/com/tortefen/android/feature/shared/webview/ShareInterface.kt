/*
 * Receives share details from page script as a JSON string. Gson parses the string into
 * ShareInformation, and the result goes to onEvent on the calling thread, without posting to the
 * main thread.
 */
package com.tortefen.android.feature.shared.webview

import android.webkit.JavascriptInterface
import com.tortefen.common.GsonProvider

class ShareInterface(
    private val onEvent: (ShareInformation) -> Unit
) {
    @JavascriptInterface
    fun setShareInformation(json: String) {
        onEvent(GsonProvider.instance.gson.fromJson(json, ShareInformation::class.java))
    }

    /**
     * Gson fills these fields from JSON keys with the same names.
     */
    data class ShareInformation(
        val webUrl: String,
        val mobileShareUrl: String,
        val imageUrl: String,
        val title: String,
        val description: String?,
        val itemId: String,
        val screenName: String
    )
}
