package com.tortefen.android.feature.feed.beauty

import android.view.View
import com.airbnb.epoxy.preload.ViewMetadata

/**
 * Every view gets Epoxy's default metadata; nothing custom is recorded.
 */
object ViewToPreloadHolder : (View) -> ViewMetadata? {
    override fun invoke(it: View): ViewMetadata? = ViewMetadata.getDefault(it)
}
