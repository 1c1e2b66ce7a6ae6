/*
 * Handles the result of a style-picking activity: on RESULT_OK the serialized style extra is
 * passed to the old beauty feed's view model, and any other code is logged through the fragment.
 */
package com.tortefen.android.feature.feed.beauty

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import com.tortefen.common.info
import com.tortefen.network.model.style.BaseStyle

/**
 * Hands a style returned in the activity result to the feed's view model.
 */
class StyleSelectionResultCallbackB(
    private val fragment: Fragment,
    private val beautyFragment: OldBeautyFeedFragment
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // If the intent or the extra is missing, or the extra is not a BaseStyle, nothing is
            // updated and nothing is logged, even though the result was OK.
            val style = result.data?.getSerializableExtra("EXTRA_SERIALIZED_STYLE")
            if (style != null && style is BaseStyle) {
                OldBeautyFeedFragment.getBeautyFeedViewModelOf(beautyFragment).updateStyle(style)
            }
        } else {
            fragment.info("Activity result is not ok: ${result.resultCode}")
        }
    }
}
