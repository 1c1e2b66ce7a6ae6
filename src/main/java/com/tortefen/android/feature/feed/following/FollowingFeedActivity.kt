/*
 * An activity for the following feed. createIntent builds an intent that targets this activity and
 * hands FollowingFeedFragment's class and an Arguments holding the nullable previousScreen to
 * putSingleFragmentArgs for that intent.
 */
package com.tortefen.android.feature.feed.following

import android.content.Context
import android.content.Intent
import com.tortefen.android.base.SingleFragmentActivity

class FollowingFeedActivity : SingleFragmentActivity() {

    companion object {

        fun createIntent(context: Context, previousScreen: String?): Intent {
            return Intent(context, FollowingFeedActivity::class.java).apply {
                putSingleFragmentArgs(this, FollowingFeedFragment::class.java, Arguments(previousScreen))
            }
        }
    }
}
