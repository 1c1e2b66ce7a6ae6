package com.tortefen.android.feature.upload.mvrx.review.mylist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.airbnb.deeplinkdispatch.DeepLink
import com.tortefen.android.base.SingleFragmentActivity
import kotlin.jvm.JvmStatic

class MyReviewListActivity : SingleFragmentActivity() {

    companion object {
        fun createIntent(
            context: Context,
            initialTab: ReviewStatus = ReviewStatus.POSSIBLE,
            previousScreen: String? = null
        ): Intent {
            return Intent(context, MyReviewListActivity::class.java).apply {
                putSingleFragmentArgs(MyReviewListFragment::class.java, MyReviewListArgs(initialTab, previousScreen))
            }
        }
    }

    object DeepLinkDispatcher {

        @DeepLink("stsh://my-reviews/{tab}")
        @JvmStatic
        fun buildIntent(context: Context, extras: Bundle): Intent {
            // DeepLinkDispatch puts the {tab} path segment into extras under "tab". "written-list"
            // opens the written tab, while "reviewable-list", any other value or a missing one
            // opens the reviewable tab. previousScreen stays null for deep links.
            val initialTab = when (extras.getString("tab")) {
                "reviewable-list" -> ReviewStatus.POSSIBLE
                "written-list" -> ReviewStatus.WRITTEN
                else -> ReviewStatus.POSSIBLE
            }
            return createIntent(context, initialTab)
        }
    }
}
