/*
 * Wraps HotFeedBinding.inflate as a plain three-argument function, so it can be passed wherever a
 * (LayoutInflater, ViewGroup?, Boolean) binding factory is expected.
 */
package com.tortefen.android.feature.feed.hot

import android.view.LayoutInflater
import android.view.ViewGroup
import com.tortefen.android.binding.HotFeedBinding as FragmentHotFeedBinding

internal object HotFeedBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentHotFeedBinding {

    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentHotFeedBinding {
        return FragmentHotFeedBinding.inflate(inflater, parent, attachToParent)
    }
}
