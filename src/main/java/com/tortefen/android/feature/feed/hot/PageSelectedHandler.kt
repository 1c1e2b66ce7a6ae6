package com.tortefen.android.feature.feed.hot

import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ViewFeedBannerEvent

/**
 * A page chosen in the top banner carousel restarts the rotation timer, becomes the view model's
 * current banner and is logged as viewed. A position outside the banners logs nothing.
 */
internal class PageSelectedHandler(
    private val builder: HotFeedModelsBuilder,
    private val state: HotFeedState
) : (Int?) -> Unit {
    override fun invoke(position: Int?) {
        if (position == null) return
        builder.fragment.startBannerRotation()
        builder.fragment.viewModel.setSelectedPosition(position)
        state.topBanners.getOrNull(position)?.let { banner ->
            builder.fragment.eventTracker.track(ViewFeedBannerEvent(banner.id.toString(), ScreenType.HOT_FEED.screenName))
        }
    }
}
