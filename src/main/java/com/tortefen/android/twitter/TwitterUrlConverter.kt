package com.tortefen.android.twitter

/**
 * Keeps a link that opened the app before it was running, so that it opens after the start.
 * Web links are carried as `stsh://web/<base64 url>`, as StartActivity does for its return URL.
 */
object TwitterUrlConverter {

    @JvmStatic
    fun saveDeferredDeepLinkWithConverting(link: String?) {
        val deferredDeepLink = when {
            link.isNullOrBlank() -> null
            link.startsWith("stsh://") -> link
            link.startsWith("http") -> "stsh://web/" + FormatUtils.base64Encode(link)
            else -> null
        }
        deferredDeepLink?.let(PrefsHelper::saveDeferredDeepLink)
    }
}
