/*
 * Holds the style request's async status and the tags taken from it, which the drawer observes to
 * add its chips.
 */
package com.tortefen.android.feature.style

import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Uninitialized
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.upload.BrandTag

data class ItemTagState(
        val styleRequest: Async<BaseStyle> = Uninitialized,
        val itemTags: List<BrandTag> = emptyList()
) : MavericksState
