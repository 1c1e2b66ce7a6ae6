/*
 * Wraps the generated BrowseGoodsBinding.inflate in a function object, so code expecting a
 * (LayoutInflater, ViewGroup?, Boolean) -> binding lambda can take it.
 */
package com.tortefen.android.feature.browse.goods

import android.view.LayoutInflater
import android.view.ViewGroup
import com.tortefen.android.binding.BrowseGoodsBinding

internal object BindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> BrowseGoodsBinding {
  fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): BrowseGoodsBinding {
    return BrowseGoodsBinding.inflate(inflater, parent, attachToParent)
  }

  /**
   * Passes the same three arguments unchanged to inflate.
   */
  override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): BrowseGoodsBinding {
    return inflate(inflater, parent, attachToParent)
  }
}
