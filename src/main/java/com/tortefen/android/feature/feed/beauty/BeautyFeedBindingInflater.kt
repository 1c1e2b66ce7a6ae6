/*
 * Inflates the feed binding by forwarding every argument unchanged to its generated inflate
 * method; as a singleton function object it can be passed wherever an inflater function is
 * expected.
 */
package com.tortefen.android.feature.feed.beauty

import android.view.LayoutInflater
import android.view.ViewGroup
import com.tortefen.android.binding.BeautyFeedBinding as FragmentBeautyFeedBinding

internal object BeautyFeedBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentBeautyFeedBinding {
    override fun invoke(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentBeautyFeedBinding {
        return FragmentBeautyFeedBinding.inflate(layoutInflater, viewGroup, attachToRoot)
    }
}
