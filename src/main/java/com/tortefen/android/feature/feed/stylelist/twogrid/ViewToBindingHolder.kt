package com.tortefen.android.feature.feed.stylelist.twogrid

import android.view.View
import com.airbnb.epoxy.preload.ViewMetadata

/**
 * A function object that maps a view to Epoxy's default preload metadata through
 * ViewMetadata.getDefault.
 */
object ViewToBindingHolder : Function1<View, ViewMetadata?> {
    override fun invoke(p: View): ViewMetadata? {
        return ViewMetadata.getDefault(p)
    }
}
