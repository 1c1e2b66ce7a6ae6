/*
 * Singleton function object that builds a new EpoxyVisibilityTracker on every call, so no two
 * callers share one tracker.
 */
package com.tortefen.android.feature.shop.goods.detail

import com.airbnb.epoxy.EpoxyVisibilityTracker

object EpoxyControllerFactory : () -> EpoxyVisibilityTracker {

    override fun invoke(): EpoxyVisibilityTracker {
        return EpoxyVisibilityTracker()
    }
}
