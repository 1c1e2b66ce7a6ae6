/*
 * Opens the view-all screen of featured contents as a single-fragment activity, either from a deep
 * link or directly from code. Both paths attach a FeaturedContentsViewAllArgs to the intent for
 * FeaturedContentsViewAllFragment. Only the deep-link path lets the caller choose the content
 * type.
 */
package com.tortefen.android.feature.feed.hot.featured

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.airbnb.deeplinkdispatch.DeepLink
import com.tortefen.android.base.SingleFragmentActivity

class FeaturedContentsViewAllActivity : SingleFragmentActivity() {

    object DeepLinkDispatcher {
        @DeepLink
        @JvmStatic
        fun buildIntent(context: Context, extras: Bundle): Intent = Intent(context, FeaturedContentsViewAllActivity::class.java).apply {
            // A missing or unknown contents_type extra resolves to ALL through fromLabel, while
            // "sales" gives SALES.
            val contentsType = extras.getString("contents_type")
            SingleFragmentActivity.putSingleFragmentArgs(
                this,
                FeaturedContentsViewAllFragment::class.java,
                FeaturedContentsViewAllArgs(ContentsType.fromLabel(contentsType))
            )
        }
    }

    companion object {
        /**
         * A direct launch always shows all contents.
         */
        fun start(context: Context) {
            context.startActivity(
                SingleFragmentActivity.putSingleFragmentArgs(
                    Intent(context, FeaturedContentsViewAllActivity::class.java),
                    FeaturedContentsViewAllFragment::class.java,
                    FeaturedContentsViewAllArgs(ContentsType.ALL)
                )
            )
        }
    }
}
