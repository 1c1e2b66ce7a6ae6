package com.tortefen.android.feature.feed.newfeed

import android.view.View
import com.airbnb.epoxy.preload.i_2

/**
 * Holds no state and maps each view to an i_2 built by i_2.a_4.a.
 */
object NewFeedPreloadHolderMapper : Function1<View, i_2> {
    override fun invoke(it: View): i_2 {
        return i_2.a_4.a(it)
    }
}
