/*
 * Hosts ReviewEditorGuideFragment in a single-fragment activity. createIntent builds the launch
 * intent and registers the fragment class with null arguments.
 */
package com.tortefen.android.feature.upload.mvrx.review.editor.guide

import android.content.Context
import android.content.Intent
import com.tortefen.android.base.SingleFragmentActivity

class ReviewEditorGuideActivity : SingleFragmentActivity() {
    companion object {
        fun createIntent(context: Context): Intent {
            val intent = Intent(context, ReviewEditorGuideActivity::class.java)
            SingleFragmentActivity.putSingleFragmentArgs(intent, ReviewEditorGuideFragment::class.java, null)
            return intent
        }
    }
}
