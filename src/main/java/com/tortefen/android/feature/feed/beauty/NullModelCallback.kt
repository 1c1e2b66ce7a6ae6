/*
 * Ignores the given model and returns null for every model.
 */
package com.tortefen.android.feature.feed.beauty

import com.airbnb.epoxy.EpoxyModel

object NullModelCallback : (EpoxyModel<*>) -> Void? {
    override fun invoke(model: EpoxyModel<*>): Void? {
        return null
    }
}
