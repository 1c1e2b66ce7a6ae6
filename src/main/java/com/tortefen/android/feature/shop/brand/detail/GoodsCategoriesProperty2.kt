/*
 * Holds a property reference that reads the nullable goodsCategories list from a BrandDetailState.
 */
package com.tortefen.android.feature.shop.brand.detail

import kotlin.reflect.KProperty1

internal val GoodsCategoriesProperty2: KProperty1<BrandDetailState, List<BrandDetailState.GoodsCategory>?> = BrandDetailState::goodsCategories
