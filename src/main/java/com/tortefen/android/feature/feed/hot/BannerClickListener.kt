package com.tortefen.android.feature.feed.hot

import android.view.View
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ClickFeedBanner
import com.tortefen.common.util.startDeepLinkActivity
import com.tortefen.network.model.feed.banner.v1.Banner

/**
 * A tap on a top banner is tracked, then the banner's landing URL is opened.
 */
internal class BannerClickListener(
    private val banner: Banner,
    private val builder: HotFeedModelsBuilder,
    private val state: HotFeedState
) : View.OnClickListener {
    override fun onClick(view: View) {
        builder.fragment.eventTracker.track(ClickFeedBanner(banner.id.toString(), ScreenType.HOT_FEED.screenName))
        view.context.startDeepLinkActivity(banner.landingUrl, ScreenType.HOT_FEED.screenName)
    }
}
