/*
 * Opens the web page for a hashtag shown in the hot feed's curation component and logs the click
 * with the tapped position.
 */
package com.tortefen.android.feature.feed.hot

import android.content.Context
import com.tortefen.android.analytics2.ClickHotFeedCurationComponent
import com.tortefen.android.feature.shared.webview.WebViewActivity
import com.tortefen.network.model.hashtag.Hashtag

class HashtagWebViewHandler(private val hashtag: Hashtag,
                            private val fragment: OldHotFeedFragment,
                            private val context: Context) : (Int?) -> Unit {

    
    override operator fun invoke(position: Int?) {
        openHashtagPage(position)
    }

    private fun openHashtagPage(position: Int?) {
        // The template comes from remote config and is filled with the hashtag id via
        // String.format. A placeholder that does not match the id's type makes format throw, and a
        // template without one yields the same URL for every hashtag.
        val termUrl = fragment.firebaseRemoteConfigManager.growthHashtagWebLinkAos
        val url = String.format(termUrl, hashtag.id)
        WebViewActivity.start(context, url = url)
        // position may be null and is passed to the event unchanged.
        fragment.eventTracker.track(ClickHotFeedCurationComponent(position, hashtag.hashtag))
    }
}
