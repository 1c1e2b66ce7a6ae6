/*
 * Exposes BrandDetailState's brandId property reference as a named singleton through interface
 * delegation.
 */
package com.tortefen.android.feature.shop.brand.detail

import kotlin.reflect.KProperty1

internal object BrandIdProperty : KProperty1<BrandDetailState, String> by BrandDetailState::brandId
