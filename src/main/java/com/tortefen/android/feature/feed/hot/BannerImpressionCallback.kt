/*
 * Logs a banner view through the fragment's event tracker whenever the top banner model reaches
 * the VISIBLE state.
 */
package com.tortefen.android.feature.feed.hot

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener
import com.airbnb.epoxy.VisibilityState
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ViewFeedBannerEvent

/**
 * Each time the top banner becomes visible, the banner on show is logged as viewed.
 */
internal class BannerImpressionCallback<T : EpoxyModel<V>, V>(
    private val builder: HotFeedModelsBuilder,
    private val state: HotFeedState
) : OnModelVisibilityStateChangedListener<T, V> {
    override fun onVisibilityStateChanged(model: T, view: V, visibilityState: Int) {
        if (visibilityState != VisibilityState.VISIBLE) return
        // The position and banners come from the state given at construction, so this logs the
        // banner that was current when the models were built. An out-of-range position logs
        // nothing.
        state.topBanners.getOrNull(state.currentTopBannerPosition)?.let { banner ->
            builder.fragment.eventTracker.track(ViewFeedBannerEvent(banner.id.toString(), ScreenType.HOT_FEED.screenName))
        }
    }
}
