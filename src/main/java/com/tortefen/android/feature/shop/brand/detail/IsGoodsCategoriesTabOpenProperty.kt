/*
 * Holds a property reference that reads BrandDetailState's isGoodsCategoriesTabOpen flag.
 */
package com.tortefen.android.feature.shop.brand.detail

import kotlin.reflect.KProperty1

internal val IsGoodsCategoriesTabOpenProperty: KProperty1<BrandDetailState, Boolean> = BrandDetailState::isGoodsCategoriesTabOpen
