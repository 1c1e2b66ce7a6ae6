/*
 * Builds the Intent for NewFeedActivity, handing putSingleFragmentArgs the NewFeedFragment class
 * and an Arguments holding the optional previous screen.
 */
package com.tortefen.android.feature.feed.newfeed

import android.content.Context
import android.content.Intent
import com.tortefen.android.base.SingleFragmentActivity

class NewFeedActivity : SingleFragmentActivity() {
    companion object {
        /**
         * previousScreen defaults to null, which Arguments accepts because it holds a nullable
         * string.
         */
        fun newIntent(
            context: Context,
            previousScreen: String? = null
        ): Intent {
            val intent = Intent(context,
                NewFeedActivity::class.java
            )
            putSingleFragmentArgs(
                intent,
                NewFeedFragment::class.java,
                Arguments(
                    previousScreen
                )
            )
            return intent
        }
    }
}
