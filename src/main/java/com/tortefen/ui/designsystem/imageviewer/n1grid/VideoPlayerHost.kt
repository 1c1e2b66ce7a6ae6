package com.tortefen.ui.designsystem.imageviewer.n1grid

import app.ui.VisibilityAware

/**
 * Host of a video player. By default [clear] marks it as not visible.
 */
interface VideoPlayerHost : VisibilityAware {
    fun onShown() {
    }

    fun onHidden() {
    }

    /**
     * Both flags are reset, so after clear the host counts as hidden in both senses.
     */
    fun clear() {
        setVisibleHint(false)
        setVisibleInWindow(false)
    }
}
