package com.tortefen.android.feature.feed.dailylook

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

private object ActivityResultHandler : ActivityResultCallback<ActivityResult> {
    /**
     * A null result also lands in the single empty branch.
     */
    override fun onActivityResult(result: ActivityResult) {
        when (result?.resultCode) {
            else -> {
                // the result code is read but not acted upon
            }
        }
    }
}
