/*
 * Reacts to a returned activity result: RESULT_OK makes the style detail view model refetch the
 * style with the user's reactions, whatever data came back, and any other code is only logged.
 */
package com.tortefen.android.feature.style.detail

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import com.tortefen.common.info

class ActivityResultLogCallback(private val fragment: Fragment, private val styleDetailFragment: StyleDetailFragment) :
    ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val activityResult = result.data
            styleDetailFragment.viewModel.fetchStyleWithMyReactions()
        } else {
            // Cancelled or failed results, such as RESULT_CANCELED, trigger no refetch.
            fragment.info("Activity result is not ok: ${result.resultCode}")
        }
    }
}
