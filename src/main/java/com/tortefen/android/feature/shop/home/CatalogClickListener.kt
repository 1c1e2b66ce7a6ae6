/*
 * Handles a tap on a store-home catalog entry by passing the catalog item this listener was built
 * with to the fragment's openCatalogItemOf.
 */
package com.tortefen.android.feature.shop.home

import android.view.View
import com.tortefen.network.model.shop.catalog.StoreHomeCatalogsItem

class CatalogClickListener(
        private val first: Int?,
        private val second: Int?,
        private val fragment: StoreHomeFragment,
        private val item: StoreHomeCatalogsItem,
        private val index: Int,
        private val firstList: List<*>,
        private val secondList: List<*>) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.openCatalogItemOf(item)
    }
}
