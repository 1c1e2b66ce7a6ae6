/*
 * Handles the result of an editor activity by branching on its result code into OK, cancelled or
 * any other code.
 */
package com.tortefen.android.feature.feed.newfeed

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

internal object EditorResultCallback : ActivityResultCallback<ActivityResult> {
	override fun onActivityResult(result: ActivityResult) {
		when (result.resultCode) {
			RESULT_OK -> {
			}
			RESULT_CANCELED -> {
			}
			else -> {
			}
		}
	}
}
