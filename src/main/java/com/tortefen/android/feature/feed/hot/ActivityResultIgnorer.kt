/*
 * Supplies an activity result callback that reads each result's code and takes no other action.
 */
package com.tortefen.android.feature.feed.hot

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

internal object ActivityResultIgnorer : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        result.resultCode
    }
}
