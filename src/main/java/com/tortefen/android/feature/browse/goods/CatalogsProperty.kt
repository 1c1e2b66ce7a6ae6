/*
 * Typed reference to BrowseGoodsState's catalogs field; get(state) returns the catalogs display or
 * null.
 */
package com.tortefen.android.feature.browse.goods

import com.tortefen.android.feature.shop.storehome.StoreHomeCatalogsDisplay
import kotlin.reflect.KProperty1

internal val CatalogsProperty: KProperty1<BrowseGoodsState, StoreHomeCatalogsDisplay?> =
    BrowseGoodsState::catalogs
