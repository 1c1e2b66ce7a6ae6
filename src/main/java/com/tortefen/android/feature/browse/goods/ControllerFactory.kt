package com.tortefen.android.feature.browse.goods

import com.airbnb.epoxy.EpoxyVisibilityTracker

/**
 * Each call returns a new EpoxyVisibilityTracker; no instance is ever shared.
 */
internal object ControllerFactory : () -> EpoxyVisibilityTracker {
    override fun invoke(): EpoxyVisibilityTracker = EpoxyVisibilityTracker()
}
