package com.tortefen.android.feature.feed.stylelist.twogrid

import android.view.View
import com.airbnb.epoxy.preload.i_2

/**
 * Holds no state, so one shared instance serves every view passed in.
 */
object ViewToBindingHolder : Function1<View, i_2> {
    override fun invoke(p: View): i_2 {
        return i_2.a_4.a(p)
    }
}
