/*
 * Epoxy model callback that ignores the model and always returns null.
 */
package com.tortefen.android.feature.feed.beauty

import com.airbnb.epoxy.EpoxyModel

internal object NoOpEpoxyCallback : (EpoxyModel<*>) -> Nothing? {
    override fun invoke(model: EpoxyModel<*>): Nothing? = null
}
