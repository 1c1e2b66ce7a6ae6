package com.tortefen.android.feature.profile

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * Accepts every activity result and changes no state.
 */
internal object ActivityResultNoOpCallback : ActivityResultCallback<ActivityResult> {

	override fun onActivityResult(result: ActivityResult) {
		// The result code is read but not acted upon.
		result.getResultCode()
	}
}
