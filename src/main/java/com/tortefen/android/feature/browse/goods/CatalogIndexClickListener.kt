/*
 * Click listener that passes the catalog item it was built with to
 * BrowseGoodsFragment.onCatalogItemClick, ignoring the clicked view.
 */
package com.tortefen.android.feature.browse.goods

import android.view.View
import com.tortefen.network.model.shop.catalog.StoreHomeCatalogsItem

internal class CatalogIndexClickListener(
  val startIndex: Int?,
  val endIndex: Int?,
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
