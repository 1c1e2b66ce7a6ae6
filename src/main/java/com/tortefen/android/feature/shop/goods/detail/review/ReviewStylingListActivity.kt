/*
 * Builds intents that open the review and styling list screen for one goods item, with
 * ReviewStylingListFragment as the hosted fragment. Two deep-link handlers read the goodsId path
 * segment and pick the first tab to show. If that segment is missing or not an integer, they
 * return the main launcher intent instead.
 */
package com.tortefen.android.feature.shop.goods.detail.review

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.airbnb.deeplinkdispatch.DeepLink
import com.tortefen.android.base.SingleFragmentActivity
import com.tortefen.android.feature.main.MainActivity
import com.tortefen.android.feature.shop.goods.detail.review.ReviewStylingListTab.Review
import com.tortefen.android.feature.shop.goods.detail.review.ReviewStylingListTab.Styling

class ReviewStylingListActivity : SingleFragmentActivity() {

    object DeepLinkDispatcher {
        @DeepLink("shoppingmall/total_review/{goodsId}")
        @JvmStatic
        fun buildIntentForReview(context: Context, extras: Bundle): Intent {
            // A goodsId such as "12a" gives null from toIntOrNull, so the main screen opens rather
            // than this one.
            return extras.getString("goodsId")?.toIntOrNull()?.let {
                createIntent(context, it, Review())
            } ?: MainActivity.LAUNCHER.createIntent(context)
        }

        @DeepLink("shoppingmall/total_style/{goodsId}")
        @JvmStatic
        fun buildIntentForStyling(context: Context, extras: Bundle): Intent {
            return extras.getString("goodsId")?.toIntOrNull()?.let {
                createIntent(context, it, Styling())
            } ?: MainActivity.LAUNCHER.createIntent(context)
        }
    }

    companion object {
        fun createIntent(
            context: Context,
            goodsId: Int,
            initialTab: ReviewStylingListTab = Review(),
            previousScreen: String? = null
        ): Intent {
            return Intent(context, ReviewStylingListActivity::class.java).apply {
                // The fragment gets goodsId, initial tab and previous screen from these args; deep
                // links leave previousScreen null.
                putSingleFragmentArgs(
                    ReviewStylingListFragment::class.java,
                    ReviewStylingListArgs(goodsId, initialTab, previousScreen)
                )
            }
        }
    }
}
