/*
 * Scrolls a WebView back to its top-left corner; a null receiver does nothing.
 */
package com.tortefen.common.util

import android.webkit.WebView

fun WebView?.scrollToTop() {
    this?.scrollTo(0, 0)
}
