/*
 * Exposes GoodsDetailState::selectedSubOptions, a non-null list of SubOption, as a typed property
 * reference for selection.
 */
package com.tortefen.android.feature.shop.goods.detail

import com.tortefen.android.feature.shop.goods.detail.optionselector.SubOption
import kotlin.reflect.KProperty1

val SelectedSubOptionsProperty: KProperty1<GoodsDetailState, List<SubOption>> =
    GoodsDetailState::selectedSubOptions
