/*
 * Maps app deep links to intents that open MainActivity on a bottom tab and, where given, a
 * sub-tab. Each intent is built from a Persistable list: a MenuItem, optionally followed by a feed
 * or browse tab. Methods that take a Bundle read the link's parameters from it, mainly "tab". The
 * feed and store handlers may also attach parsed arguments under EXTRA_KEY_ARGS. When a feature
 * flag is on, some feed tabs open their own activities instead of MainActivity.
 */
package com.tortefen.android.feature.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.config.Feature
import com.airbnb.deeplinkdispatch.DeepLink
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.feature.browse.BrowseFragment
import com.tortefen.android.feature.feed.FeedTab
import com.tortefen.android.feature.feed.following.FollowingFeedActivity
import com.tortefen.android.feature.feed.hot.HotFeedPeriod
import com.tortefen.android.feature.feed.hot.HotFeedState
import com.tortefen.android.feature.feed.newfeed.NewFeedActivity
import com.tortefen.android.feature.feed.qna.QnaFeedsActivity
import com.tortefen.android.feature.feed.secondhand.SecondhandFeedActivity
import com.tortefen.android.feature.main.BottomNavigationView.MenuItem
import com.tortefen.android.feature.ranking.RankingArgs
import com.tortefen.android.feature.ranking.RankingState
import com.tortefen.common.Persistable

object MainDeepLinkDispatcher {

    @DeepLink("sampleapp://tab/feed")
    @JvmStatic
    fun feedIntent(context: Context, extras: Bundle): Intent {
        // With FIRST_TAB_RENEWAL_1 enabled, following, secondhand, qna and new open dedicated
        // activities that carry previous_screen; any other tab yields null here and falls through
        // to MainActivity. With the flag off, tab=following opens MainActivity on
        // FeedTab.FOLLOWING instead.
        if (TorteFenApp.getInstance().appComponent.featureChecker.isEnabled(Feature.FIRST_TAB_RENEWAL_1)) {
            when (extras.getString("tab")) {
                "following" -> FollowingFeedActivity.createIntent(context, extras.getString("previous_screen"))
                "secondhand" -> SecondhandFeedActivity.createIntent(context, extras.getString("previous_screen"))
                "qna" -> QnaFeedsActivity.createIntent(context, extras.getString("previous_screen"))
                "new" -> NewFeedActivity.newIntent(context, extras.getString("previous_screen"))
                else -> null
            }?.also {
                return it
            }
        }
        // A missing or unrecognised tab value selects FeedTab.HOME, the same result as "home".
        return MainActivity.LAUNCHER.createIntent(
            context,
            arrayListOf<Persistable>(
                MenuItem.FEED,
                when (extras.getString("tab")) {
                    "home" -> FeedTab.HOME
                    "secondhand" -> FeedTab.SECONDHAND
                    "following" -> FeedTab.FOLLOWING
                    "new" -> FeedTab.NEW
                    "hot" -> FeedTab.HOT
                    "fashion" -> FeedTab.FASHION
                    "beauty" -> FeedTab.BEAUTY
                    "qna" -> FeedTab.QUESTION
                    "dailylook" -> FeedTab.DAILY_LOOK
                    else -> FeedTab.HOME
                }
            )
        ).also {
            val periodType = extras.getString("periodType")
            val styleId = extras.getString("styleId")
            // Only the hot tab gets arguments; a missing periodType leaves period null, and
            // styleId is passed as is, possibly null.
            if (extras.getString("tab") == "hot") {
                val period = periodType?.let { HotFeedPeriod.Factory.fromKey(it) }
                val args = HotFeedState.Arguments(period, styleId)
                it.putExtra("EXTRA_KEY_ARGS", args)
            }
        }
    }

    @DeepLink("sampleapp://tab/upload")
    @JvmStatic
    fun uploadDrawerIntent(context: Context): Intent {
        // This link and the next two tab-only links carry just the MenuItem, with no sub-tab and
        // no arguments.
        return MainActivity.LAUNCHER.createIntent(
            context,
            arrayListOf<Persistable>(MenuItem.UPLOAD)
        )
    }

    @DeepLink("sampleapp://tab/notification")
    @JvmStatic
    fun notificationIntent(context: Context): Intent {
        return MainActivity.LAUNCHER.createIntent(
            context,
            arrayListOf<Persistable>(MenuItem.NOTIFICATION)
        )
    }

    @DeepLink("sampleapp://tab/mypage")
    @JvmStatic
    fun myPageIntent(context: Context): Intent {
        return MainActivity.LAUNCHER.createIntent(
            context,
            arrayListOf<Persistable>(MenuItem.MY_PAGE)
        )
    }

    @DeepLink("sampleapp://tab/store")
    @JvmStatic
    fun storeIntent(context: Context, extras: Bundle): Intent {
        // A tab of brand or ranking picks that browse tab; anything else, including no tab at all,
        // picks GOODS.
        return MainActivity.LAUNCHER.createIntent(
            context,
            arrayListOf<Persistable>(
                MenuItem.STORE,
                when (extras.getString("tab")) {
                    "brand" -> BrowseFragment.Tab.BRAND
                    "ranking" -> BrowseFragment.Tab.RANKING
                    else -> BrowseFragment.Tab.GOODS
                }
            )
        ).also {
            if (extras.getString("tab") == "ranking") {
                // toIntOrNull gives null for a missing or non-numeric value, so category_id=abc
                // becomes Category(null) rather than failing.
                val categoryId = extras.getString("category_id")?.toIntOrNull()
                val args = RankingArgs(RankingState.Tab.Category(categoryId))
                it.putExtra("EXTRA_KEY_ARGS", args)
            }
        }
    }

    @DeepLink("sampleapp://tab/store/category")
    @JvmStatic
    fun storeCategoryIntent(context: Context): Intent {
        // Gives the same result as storeIntent with no tab parameter: STORE on the GOODS tab, with
        // no arguments.
        return MainActivity.LAUNCHER.createIntent(
            context,
            arrayListOf<Persistable>(
                MenuItem.STORE,
                BrowseFragment.Tab.GOODS
            )
        )
    }
}
