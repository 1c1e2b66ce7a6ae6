/*
 * Resolves a URL scheme string to a known scheme by exact, case-sensitive comparison with each
 * value; null or unmatched input yields null.
 */
package com.tortefen.android.feature.webview

enum class UrlScheme(val value: String) {
    DEEP_LINK("stsh"),
    WEB("stsh-web"),
    HTTP("http"),
    HTTPS("https"),
    MARKET("market"),
    EMAIL("mailto"),
    TEL("tel"),
    INTENT("intent"),
    KFTC_BANK_PAY("kftc-bankpay");

    companion object {
        fun fromValue(scheme: String?): UrlScheme? {
            return UrlScheme.values().firstOrNull { it.value == scheme }
        }
    }
}
