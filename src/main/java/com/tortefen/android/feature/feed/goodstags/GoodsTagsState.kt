/*
 * Mavericks state holding goods lists keyed by style id, empty by default.
 */
package com.tortefen.android.feature.feed.goodstags

import com.airbnb.mvrx.MavericksState
import com.tortefen.network.model.oldgoods.Old_Goods

data class GoodsTagsState(
    val goodsTags: Map<String, List<Old_Goods>> = emptyMap()
) : MavericksState
