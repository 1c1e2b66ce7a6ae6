/*
 * Hosts LikeArticlesFragment in the shared single-fragment activity. The companion builds the
 * launch intent, which carries the fragment class and state arguments holding the caller's screen
 * name.
 */
package com.tortefen.android.feature.profile.mypage

import android.content.Context
import android.content.Intent
import com.tortefen.android.base.SingleFragmentActivity
import com.tortefen.android.feature.profile.mypage.mvrx.LikeArticlesState

class LikeArticlesActivity : SingleFragmentActivity() {

    companion object LikeArticlesNavigator {

        fun createIntent(context: Context, previousScreen: String): Intent {
            return Intent(context, LikeArticlesActivity::class.java).apply {
                SingleFragmentActivity.putSingleFragmentArgs(
                    this,
                    LikeArticlesFragment::class.java,
                    LikeArticlesState.Arguments(previousScreen = previousScreen)
                )
            }
        }
    }
}
