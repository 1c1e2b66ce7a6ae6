/*
 * Adapts the generated beauty feed binding's static inflate call into a three-argument function
 * value, so code that expects a function of inflater, optional parent and attach flag can build
 * this binding.
 */
package com.tortefen.android.feature.feed.beauty

import android.view.LayoutInflater
import android.view.ViewGroup
import com.tortefen.android.binding.BeautyFeedBinding as FragmentBeautyFeedBinding

private object BindingInflaterFunction2 : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentBeautyFeedBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attach: Boolean
    ): FragmentBeautyFeedBinding {
        return FragmentBeautyFeedBinding.inflate(inflater, parent, attach)
    }
}
