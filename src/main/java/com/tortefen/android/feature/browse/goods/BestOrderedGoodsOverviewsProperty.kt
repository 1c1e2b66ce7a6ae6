/*
 * Typed reference to BrowseGoodsState's bestOrderedGoodsOverviews field; get(state) reads it, null
 * by default.
 */
package com.tortefen.android.feature.browse.goods

import com.tortefen.network.model.shop.bestordered.BestOrderedGoodsOverviews
import kotlin.reflect.KProperty1

internal val BestOrderedGoodsOverviewsProperty: KProperty1<BrowseGoodsState, BestOrderedGoodsOverviews?> =
    BrowseGoodsState::bestOrderedGoodsOverviews
