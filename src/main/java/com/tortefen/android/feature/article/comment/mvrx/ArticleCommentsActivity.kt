/*
 * Shows ArticleCommentTabsFragment in a single-fragment activity and builds the launch intent from
 * deep-link extras.
 */
package com.tortefen.android.feature.article.comment.mvrx

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.airbnb.deeplinkdispatch.DeepLink
import com.tortefen.android.base.SingleFragmentActivity

class ArticleCommentsActivity : SingleFragmentActivity() {

    companion object {}

    object DeepLinkDispatcher {
        @DeepLink("")
        @JvmStatic fun buildIntent(context: Context, extras: Bundle): Intent {

            // If the article id extra is missing, an empty Intent with no target is returned
            // instead of one for this activity.
            val articleId = extras.getString("EXTRA_STRING_ARTICLE_ID")
                ?: return Intent()
            val articleTabCommentArgs = ArticleCommentTabsState.Arguments(articleId)

            return Intent(context, ArticleCommentsActivity::class.java).apply {
                // Passes the tabs fragment class and its Arguments to the base class helper on
                // this intent.
                SingleFragmentActivity.putSingleFragmentArgs(
                    this,
                    ArticleCommentTabsFragment::class.java,
                    articleTabCommentArgs
                )
            }
        }
    }
}
