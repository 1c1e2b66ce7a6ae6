/*
 * Maps URIs and redirect strings coming from a WebView to a Result that tells the caller what to
 * do. parseWebViewOnlyScheme checks the scheme, then picks a branch by host and inspects path
 * segments or query parameters. processRedirectUrl checks the raw string for prefixes and the
 * parsed host against a fixed set of tabs. Neither method performs the action; callers act on the
 * returned Result. Some hosts that are recognised return Continue or DoNothing rather than
 * NotParsed.
 */
package com.tortefen.android.feature.shared.webview

import android.net.Uri

class SSSchemeParseHelper {

    /**
     * Host strings compared with uri.host, and used as raw string prefixes in processRedirectUrl.
     */
    private enum class InternalHost(var value: String) {
        CLOSE("close"),
        ORDER("order"),
        ALERT("alert"),
        FLURRY("flurry"),
        ANALYTICS("analytics"),
        CART("cart"),
        WEB("web"),
        SOHO_MALL("soho-mall")
    }

    enum class Result {
        OrderComplete,
        NotParsed,
        Finish,
        ShowMessage,
        Continue,
        Alert,
        CartUpdate,
        GoToGNBTab,
        LaunchExternalBrowser,
        LaunchInAppBrowser,
        LogSohoRankingLastVisiblePosition,
        LogSohoProductLastVisiblePosition,
        HideSohoFloatingBar,
        SendAnalytics,
        DoNothing
    }

    companion object {

        /**
         * Only these three tab names map to GoToGNBTab; null or any other value is false.
         */
        private fun isMovableTab(tab: String?): Boolean = when (tab) {
            "profile", "my_page", "store" -> true
            else -> false
        }

        /**
         * WebView Only scheme parsing
         *
         * @param uri
         *
         * @return Result
         * */
        fun parseWebViewOnlyScheme(uri: Uri): Result {
            val host = uri.host
            val paths = uri.pathSegments ?: null

            val scheme = uri.scheme ?: return Result.NotParsed

            // Passes only when the scheme is a prefix of this literal; for example "stsh"
            // continues, while "https" returns NotParsed.
            if (!"stsh://".startsWith(scheme)) {
                return Result.NotParsed
            }

            return when {
                host == InternalHost.ORDER.value -> {
                    if (paths?.size != 2) {
                        return Result.NotParsed
                    }

                    if (paths[1] == "complete") {
                        return Result.OrderComplete
                    } else {
                        return Result.NotParsed
                    }
                }
                host == InternalHost.CLOSE.value -> Result.Finish
                host == InternalHost.ANALYTICS.value -> Result.SendAnalytics
                host == InternalHost.ALERT.value -> {
                    // An alert counts only with a non-blank message query parameter; a missing or
                    // blank one gives NotParsed.
                    val message = uri.getQueryParameter("message")

                    return if (message.isNullOrBlank()) {
                        Result.NotParsed
                    } else {
                        Result.ShowMessage
                    }
                }
                host == InternalHost.CART.value -> {
                    // Needs at least one path segment; a null or empty segment list gives
                    // NotParsed.
                    if ((paths?.size ?: 0) <= 0) {
                        return Result.NotParsed
                    }

                    return Result.CartUpdate
                }
                host == InternalHost.WEB.value -> {
                    if ((paths?.size ?: 0) < 1) {
                        return Result.NotParsed
                    }

                    // Only the exact value "true" opens the external browser; any other value, or
                    // none at all, opens the in-app browser.
                    val extraBrowserQueryString = uri.getQueryParameter("external_browser")
                    return if (extraBrowserQueryString == "true") {
                        Result.LaunchExternalBrowser
                    } else {
                        Result.LaunchInAppBrowser
                    }
                }
                host == InternalHost.SOHO_MALL.value -> {
                    val action: String? = paths?.getOrNull(0)
                    val section: String? = paths?.getOrNull(1)

                    if (action == "set-search-bar-hidden") return Result.HideSohoFloatingBar

                    if (section == "log-last-visible-item") {
                        return when (action) {
                            "ranking" -> Result.LogSohoRankingLastVisiblePosition
                            else -> Result.LogSohoProductLastVisiblePosition
                        }
                    }

                    // Other soho-mall paths return Continue rather than NotParsed.
                    return Result.Continue
                }
                // Recognised as a known host but produces DoNothing.
                host == InternalHost.FLURRY.value -> Result.DoNothing
                else -> Result.NotParsed
            }
        }

        /**
         * 리다이렉트 url을 분석
         *
         * @param redirectUrl
         *
         * @return Result
         * */
        fun processRedirectUrl(redirectUrl: String?): Result {
            // Null or blank input is treated as a normal page load.
            if (redirectUrl.isNullOrBlank()) {
                return Result.Continue
            }

            val uri = Uri.parse(redirectUrl)

            // Compares the start of the whole string, not the parsed host, so "alert?message=x"
            // gives Alert. This check runs before close and the tab check.
            if (redirectUrl.startsWith(InternalHost.ALERT.value)) {
                return Result.Alert
            }

            if (redirectUrl.startsWith(InternalHost.CLOSE.value)) {
                return Result.Finish
            }

            if (isMovableTab(uri.host)) {
                return Result.GoToGNBTab
            }

            return Result.Continue
        }
    }
}
