package com.tortefen.android.feature.feed.secondhand

import android.content.Context
import android.content.Intent
import com.tortefen.android.base.SingleFragmentActivity

/**
 * The second-hand market feed on its own screen, opened from the feed's menu and by
 * stsh://feed/secondhand.
 */
class SecondhandFeedActivity : SingleFragmentActivity() {

    companion object {
        fun createIntent(context: Context, previousScreen: String?): Intent {
            return Intent(context, SecondhandFeedActivity::class.java).apply {
                putSingleFragmentArgs(this, SecondhandContentFragment::class.java, Arguments(previousScreen))
            }
        }
    }
}
