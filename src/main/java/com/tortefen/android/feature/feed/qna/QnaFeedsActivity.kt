/*
 * Starts a single-fragment screen that hosts the Q&A feed fragment with its toolbar turned on, and
 * passes the caller's previous screen name through the fragment arguments.
 */
package com.tortefen.android.feature.feed.qna

import android.content.Context
import android.content.Intent
import com.tortefen.android.base.SingleFragmentActivity

class QnaFeedsActivity : SingleFragmentActivity() {

    companion object {

        fun createIntent(context: Context, previousScreen: String?): Intent {
            return Intent(context, QnaFeedsActivity::class.java).apply {
                putSingleFragmentArgs(QnaFeedFragment::class.java, QnaFeedFragment.Arguments(toolbarEnabled = true, previousScreen = previousScreen))
            }
        }
    }
}
