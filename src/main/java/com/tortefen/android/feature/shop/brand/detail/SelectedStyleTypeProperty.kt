/*
 * Exposes BrandDetailState's selectedStyleType property reference as a named singleton through
 * interface delegation.
 */
package com.tortefen.android.feature.shop.brand.detail

import kotlin.reflect.KProperty1

internal object SelectedStyleTypeProperty :
        KProperty1<BrandDetailState, BrandDetailState.StyleType> by BrandDetailState::selectedStyleType
