/*
 * Bridges a JavaScript call from a web page into a Kotlin callback that receives the latest
 * version string.
 */
package com.tortefen.android.di.interactor

import android.webkit.JavascriptInterface

internal class LatestVersionInterface(private val onLatestVersionLoaded: (String) -> Unit) {

    @JavascriptInterface
    fun onLoaded(latestVersion: String) =
        onLatestVersionLoaded(latestVersion)

    companion object
}
