/*
 * Receives the result of a style-picking activity and forwards the style from an OK result to the
 * old beauty feed's view model; any other result code is only logged through the fragment.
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
class StyleSelectionResultCallback(
    private val fragment: Fragment,
    private val beautyFragment: OldBeautyFeedFragment
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // An OK result with no intent, no extra or an extra that is not a BaseStyle leaves the
            // view model untouched and logs nothing.
            val style = result.data?.getSerializableExtra("EXTRA_SERIALIZED_STYLE")
            if (style != null && style is BaseStyle) {
                OldBeautyFeedFragment.getBeautyFeedViewModelOf(beautyFragment).updateStyle(style)
            }
        } else {
            fragment.info("Activity result is not ok: ${result.resultCode}")
        }
    }
}
