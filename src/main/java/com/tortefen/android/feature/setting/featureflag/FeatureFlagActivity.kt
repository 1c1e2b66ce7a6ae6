/*
 * Starts an activity that hosts FeatureFlagFragment through SingleFragmentActivity, with no
 * fragment arguments.
 */
package com.tortefen.android.feature.setting.featureflag

import android.content.Context
import android.content.Intent
import com.tortefen.android.base.SingleFragmentActivity

class FeatureFlagActivity : SingleFragmentActivity() {

    companion object {
        fun start(context: Context) {
            // The fragment class travels in the intent extras.
            context.startActivity(Intent(context, FeatureFlagActivity::class.java).putSingleFragmentArgs(FeatureFlagFragment::class.java, null))
        }
    }
}
