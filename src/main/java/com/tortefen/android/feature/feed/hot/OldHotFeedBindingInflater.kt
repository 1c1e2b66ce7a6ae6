/*
 * Wraps the generated hot-feed view binding's inflate call as a three-argument function object.
 */
package com.tortefen.android.feature.feed.hot

import android.view.LayoutInflater
import android.view.ViewGroup
import com.tortefen.android.binding.HotFeedBinding as FragmentHotFeedBinding

internal object OldHotFeedBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentHotFeedBinding {
  /**
   * Forwards the inflater, parent and attach flag unchanged to the generated inflate.
   */
  override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentHotFeedBinding =
    FragmentHotFeedBinding.inflate(inflater, parent, attachToParent)
}
