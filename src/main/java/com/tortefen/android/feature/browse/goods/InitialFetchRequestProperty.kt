/*
 * Typed reference to BrowseGoodsState's initialFetchRequest Async; get(state) reads it.
 */
package com.tortefen.android.feature.browse.goods

import com.airbnb.mvrx.Async
import kotlin.reflect.KProperty1

internal val InitialFetchRequestProperty: KProperty1<BrowseGoodsState, Async<Long>> =
    BrowseGoodsState::initialFetchRequest
