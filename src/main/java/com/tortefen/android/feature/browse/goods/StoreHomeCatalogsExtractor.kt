/*
 * State-to-catalogs function that returns the home catalogs of state.catalogs, or null when
 * catalogs is null.
 */
package com.tortefen.android.feature.browse.goods

import com.tortefen.network.model.shop.catalog.StoreHomeCatalogs

internal object StoreHomeCatalogsExtractor : (BrowseGoodsState) -> StoreHomeCatalogs? {

    override fun invoke(state: BrowseGoodsState): StoreHomeCatalogs? = state.catalogs?.homeCatalogs
}
