/*
 * Hosts WishListFragment in a single-fragment activity, opened either by a direct launch or
 * through a registered deep link.
 */
package com.tortefen.android.feature.profile.wishlist

import android.content.Context
import android.content.Intent
import com.airbnb.deeplinkdispatch.DeepLink
import com.tortefen.android.base.SingleFragmentActivity

class WishListActivity : SingleFragmentActivity() {
    companion object {
        fun launch(context: Context) {
            val intent = Intent(context, WishListActivity::class.java)
            SingleFragmentActivity.putSingleFragmentArgs(intent, WishListFragment::class.java, null)
            context.startActivity(intent)
        }
    }

    object DeepLinkDispatcher {
        /**
         * Builds the same intent as launch but returns it unstarted, so the deep-link dispatcher
         * starts it for any matching link.
         */
        @DeepLink("wishapp://feed/user/{useridx}/hearted")
        @JvmStatic
        fun buildIntent(context: Context): Intent {
            val intent = Intent(context, WishListActivity::class.java)
            SingleFragmentActivity.putSingleFragmentArgs(intent, WishListFragment::class.java, null)
            return intent
        }
    }
}
