/*
 * Takes the activity result from a style picker and, only for RESULT_OK, sends the returned style
 * to the view model reached through OldBeautyFeedFragment; other codes produce a log line on the
 * fragment.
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
class StyleSelectionResultCallbackC(
    private val fragment: Fragment,
    private val beautyFragment: OldBeautyFeedFragment
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // A null intent, an absent extra or an object of another type is dropped silently
            // here, and updateStyle is not called.
            val style = result.data?.getSerializableExtra("EXTRA_SERIALIZED_STYLE")
            if (style != null && style is BaseStyle) {
                OldBeautyFeedFragment.getBeautyFeedViewModelOf(beautyFragment).updateStyle(style)
            }
        } else {
            fragment.info("Activity result is not ok: ${result.resultCode}")
        }
    }
}
