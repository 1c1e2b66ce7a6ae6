/*
 * Handles an activity result. On RESULT_OK it reads the EXTRA_SERIALIZED_STYLE extra and, if that
 * is a BaseStyle, sends it to the feed view model's updateStyleDescription. Any other result code
 * is only logged against the fragment.
 */
package com.tortefen.android.feature.feed.beauty

import android.app.Activity

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment

import com.tortefen.common.info
import com.tortefen.network.model.style.BaseStyle

internal class StyleResultCallback(
    private val fragment: Fragment,
    private val beautyFeedFragment: BeautyFeedFragment
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                // A missing intent, a missing extra or an extra of another type gives null at that
                // step, and nothing is updated.
                result.data?.getSerializableExtra("EXTRA_SERIALIZED_STYLE")
                    ?.let { it as? BaseStyle }
                    ?.also {
                        beautyFeedFragment.beautyFeedViewModel.updateStyleDescription(it)
                    }
            }
            else -> info(fragment, "Activity result is not ok: ${result.resultCode}")
        }
    }
}
