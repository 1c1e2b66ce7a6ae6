package com.tortefen.android.feature.shared

/**
 * A screen whose list can be scrolled back to its first item.
 */
interface ScrollToTopHandler {

  fun scrollToTop()
}
