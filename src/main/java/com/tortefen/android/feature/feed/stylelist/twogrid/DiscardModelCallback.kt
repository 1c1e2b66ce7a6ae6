/*
 * A one-argument function that ignores any Epoxy model it gets and always returns null.
 */
package com.tortefen.android.feature.feed.stylelist.twogrid

import com.airbnb.epoxy.EpoxyModel

object DiscardModelCallback : Function1<EpoxyModel<*>, Nothing?> {
    override fun invoke(p: EpoxyModel<*>): Nothing? {
        return null
    }
}
