/*
 * Typed reference to BrowseGoodsState's recentGoodsInCartItem field; get(state) returns the
 * PopularGoods or null.
 */
package com.tortefen.android.feature.browse.goods

import com.tortefen.network.model.personalize.PopularGoods
import kotlin.reflect.KProperty1

internal val RecentGoodsInCartItemProperty: KProperty1<BrowseGoodsState, PopularGoods?> =
    BrowseGoodsState::recentGoodsInCartItem
