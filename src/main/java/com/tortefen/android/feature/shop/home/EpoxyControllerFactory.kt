/*
 * A function object that builds a new EpoxyVisibilityTracker on each call.
 */
package com.tortefen.android.feature.shop.home

import com.airbnb.epoxy.EpoxyVisibilityTracker

object EpoxyControllerFactory : () -> EpoxyVisibilityTracker {
    override fun invoke(): EpoxyVisibilityTracker = EpoxyVisibilityTracker()
}
