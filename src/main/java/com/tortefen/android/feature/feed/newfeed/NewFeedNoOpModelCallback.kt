/*
 * A stateless callback that accepts any Epoxy model and always returns null.
 */
package com.tortefen.android.feature.feed.newfeed

import com.airbnb.epoxy.EpoxyModel

object NewFeedNoOpModelCallback : (EpoxyModel<*>) -> Void? {
    override fun invoke(model: EpoxyModel<*>): Void? = null
}
