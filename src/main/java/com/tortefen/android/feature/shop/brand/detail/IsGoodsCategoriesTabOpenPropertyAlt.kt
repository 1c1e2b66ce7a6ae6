/*
 * Holds another reference to BrandDetailState's isGoodsCategoriesTabOpen property, read the same
 * way.
 */
package com.tortefen.android.feature.shop.brand.detail

import kotlin.reflect.KProperty1

internal val IsGoodsCategoriesTabOpenPropertyAlt: KProperty1<BrandDetailState, Boolean> = BrandDetailState::isGoodsCategoriesTabOpen
