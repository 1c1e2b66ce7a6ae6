/*
 * Mavericks state for the browse screen: initial fetch progress, cart count, and home banners,
 * which stay null until fetched.
 */
package com.tortefen.android.feature.browse

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.tortefen.network.model.BrowseHomeBanners

data class BrowseState(
    val initialFetchRequest: Async<Unit> = Uninitialized,
    val cartCount: Int = 0,
    val banners: BrowseHomeBanners? = null,
) : MavericksState
