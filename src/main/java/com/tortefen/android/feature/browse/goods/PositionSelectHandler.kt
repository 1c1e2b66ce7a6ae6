/*
 * Callback for position changes in the new-goods overview, passing each selected position
 * unchanged to the fragment's onNewGoodsPositionSelected.
 */
package com.tortefen.android.feature.browse.goods

import com.airbnb.epoxy.ModelCollector
import com.tortefen.network.model.shop.newgoods.NewGoodsOverview
import com.tortefen.network.model.shop.newgoods.NewGoodsOverviews

internal class PositionSelectHandler(
  val overview: NewGoodsOverview,
  val controller: ModelCollector,
  val fragment: BrowseGoodsFragment,
  val overviews: NewGoodsOverviews,
  val index: Int
) : (Int) -> Unit {
  fun selectPosition(position: Int) {
    fragment.onNewGoodsPositionSelected(position)
  }

  /**
   * Only calls selectPosition.
   */
  override fun invoke(position: Int) {
    selectPosition(position)
  }
}
