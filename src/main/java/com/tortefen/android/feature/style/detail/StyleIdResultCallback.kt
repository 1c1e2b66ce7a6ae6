/*
 * Refetches the style with the user's reactions when an activity returns RESULT_OK carrying a
 * non-null EXTRA_STRING_STYLE_ID string extra. Other result codes are logged.
 */
package com.tortefen.android.feature.style.detail

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import com.tortefen.common.info

class StyleIdResultCallback(private val fragment: Fragment, private val styleDetailFragment: StyleDetailFragment) :
    ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val activityResult = result.data
            // Only the extra's presence matters, not its value. RESULT_OK with no data or no style
            // id extra does nothing, not even a log.
            activityResult?.getStringExtra("EXTRA_STRING_STYLE_ID")?.let {
                styleDetailFragment.viewModel.fetchStyleWithMyReactions()
            }
        } else {
            fragment.info("Activity result is not ok: ${result.resultCode}")
        }
    }
}
