/*
 * Loads home-feed banners from the community repository into HomeBannerState. fetchBanner reads
 * the current state and fetches only when the request status allows it. It then moves
 * bannerRequest to Loading and finally to Success with the banners, or to Fail with the caught
 * exception.
 */
package com.tortefen.android.feature.feed.home.banner.viewmodel

import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.tortefen.android.mavericks.MvRxViewModel
import com.tortefen.android.mavericks.MvRxViewModelFactory
import com.tortefen.android.repository.CommunityRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class HomeBannerViewModel(
    initialState: HomeBannerState,
    private val communityRepository: CommunityRepository
) : MvRxViewModel<HomeBannerState>(initialState) {

    companion object : MvRxViewModelFactory<HomeBannerViewModel, HomeBannerState>(HomeBannerViewModel::class)

    fun fetchBanner(): Job = viewModelScope.launch {
        val bannerRequest = awaitState().bannerRequest
        /**
         * In Mavericks, shouldLoad is true only for Uninitialized and Fail, so a second call
         * during Loading or after Success does nothing, while a failed request can be retried.
         */
        if (bannerRequest.shouldLoad) {
            setState { copy(bannerRequest = Loading()) }
            try {
                val bannerBody = communityRepository.getFeedBanners()
                // A null banner list in the response is stored as an empty list, so observers
                // never see null.
                setState { copy(bannerRequest = Success(Unit), banners = bannerBody.banners ?: emptyList()) }
            } catch (e: Exception) {
                e.printStackTrace()
                setState { copy(bannerRequest = Fail(e)) }
            }
        }
    }
}
