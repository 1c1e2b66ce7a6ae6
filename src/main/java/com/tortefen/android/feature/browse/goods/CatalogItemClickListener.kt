/*
 * Click listener whose onClick uses only fragment and item, handing item to the fragment's
 * onCatalogItemClick.
 */
package com.tortefen.android.feature.browse.goods

import android.view.View
import com.tortefen.network.model.shop.catalog.StoreHomeCatalogsItem

internal class CatalogItemClickListener(
  val label: String,
  val fragment: BrowseGoodsFragment,
  val item: StoreHomeCatalogsItem,
  val position: Int,
  val items: List<*>,
  val categories: List<*>
) : View.OnClickListener {
  override fun onClick(view: View) {
    fragment.onCatalogItemClick(item)
  }
}
