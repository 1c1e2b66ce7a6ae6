package com.tortefen.android.feature.feed.stylelist.twogrid

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * Stateless singleton, so one instance can serve every launcher registration.
 */
internal object ActivityResultLogger : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // The result code is read but not acted upon.
        result.resultCode
    }
}
