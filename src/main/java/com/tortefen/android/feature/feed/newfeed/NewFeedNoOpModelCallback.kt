package com.tortefen.android.feature.feed.newfeed

import com.airbnb.epoxy.u

/**
 * Accepts any model and always returns null without touching it.
 */
object NewFeedNoOpModelCallback : (u<*>) -> Void? {
    override fun invoke(model: u<*>): Void? = null
}
