package com.tortefen.android.feature.shop.goods.detail

import com.tortefen.network.model.goods.Goods
import kotlin.reflect.KProperty1

/**
 * Typed reference to selectedSubOptions, the list of sub-options currently chosen.
 */
val SelectedSubOptionsProperty: KProperty1<GoodsDetailState, List<Goods.Option>?> =
    GoodsDetailState::selectedSubOptions
