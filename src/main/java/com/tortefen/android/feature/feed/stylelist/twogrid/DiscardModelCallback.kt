package com.tortefen.android.feature.feed.stylelist.twogrid

import com.airbnb.epoxy.u

/**
 * Ignores the model it is given and always returns null.
 */
object DiscardModelCallback : Function1<u<*>, Nothing?> {
    override fun invoke(p: u<*>): Nothing? {
        return null
    }
}
