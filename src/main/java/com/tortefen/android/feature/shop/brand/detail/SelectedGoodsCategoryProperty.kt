/*
 * Holds a property reference that reads BrandDetailState's non-null selectedGoodsCategory value.
 */
package com.tortefen.android.feature.shop.brand.detail

import kotlin.reflect.KProperty1

internal val SelectedGoodsCategoryProperty: KProperty1<BrandDetailState, BrandDetailState.GoodsCategory> = BrandDetailState::selectedGoodsCategory
