package com.tortefen.android.feature.feed.newfeed

import android.view.View
import com.airbnb.epoxy.preload.ViewMetadata

/**
 * Holds no state and maps each view to a ViewMetadata built by ViewMetadata.getDefault.
 */
object NewFeedPreloadHolderMapper : Function1<View, ViewMetadata?> {
    override fun invoke(it: View): ViewMetadata? {
        return ViewMetadata.getDefault(it)
    }
}
