/*
 * Exposes GoodsDetailState::selectedContentsTabItem as a typed property reference that may hold
 * null.
 */
package com.tortefen.android.feature.shop.goods.detail

import kotlin.reflect.KProperty1

val SelectedContentsTabItemProperty: KProperty1<GoodsDetailState, GoodsDetailContentsTab.TabItem?> =
    GoodsDetailState::selectedContentsTabItem
