/*
 * Acts as an activity-result callback that reads the returned result code and takes no further
 * action.
 */
package com.tortefen.android.feature.feed.hot

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

internal object ActivityResultHandler : ActivityResultCallback<ActivityResult> {
  override fun onActivityResult(result: ActivityResult) {
    result.resultCode
  }
}
