package com.tortefen.android.feature.feed.hot

import android.view.LayoutInflater
import android.view.ViewGroup
import com.tortefen.android.binding.HotFeedBinding as FragmentHotFeedBinding

/**
 * Wraps FragmentHotFeedBinding.inflate as a function value, passing inflater, parent and
 * attachToParent through in that order.
 */
internal object HotFeedBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentHotFeedBinding {

    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): FragmentHotFeedBinding {
        return FragmentHotFeedBinding.inflate(p1, p2, p3)
    }
}
