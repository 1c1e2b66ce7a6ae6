package com.tortefen.android.feature.shared

/**
 * A tab page that goes back to its top when its tab is chosen again.
 */
interface RefreshableFragment {
    fun scrollToTop()
}
