/*
 * Opens a tapped featured article in the in-app web view and reports the click together with the
 * card's position.
 */
package com.tortefen.android.feature.feed.hot

import android.content.Context
import android.view.View
import com.tortefen.android.analytics2.ClickFeaturedContents
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.feature.shared.webview.WebViewActivity
import com.tortefen.network.model.BaseContent
import com.tortefen.network.model.content.article.ArticleOverView

class ArticleClickListener(
    private val content: BaseContent,
    private val position: Int,
    private val fragment: OldHotFeedFragment,
    private val context: Context,
    private val items: List<Any?>
): View.OnClickListener {
    override fun onClick(v: View?) {
        // The cast throws for content that is not an ArticleOverView, so this listener fits
        // article content only; a null id makes the tap do nothing.
        val articleId = (content as ArticleOverView).id
        if (articleId != null) {
            val config = TorteFenApp.getInstance().remoteUrls
            // The id is appended directly, so the base, whether remote or the fixed fallback, must
            // end with its separator: a base ending in articles/ with id 42 yields articles/42.
            val url = config?.webArticlesUrl ?: "https://www.fashion-feed.example/articles/"
            WebViewActivity.start(fragment.requireContext(), "$url$articleId")

            fragment.eventTracker.track(ClickFeaturedContents("Article", articleId, position))
        }
    }
}
