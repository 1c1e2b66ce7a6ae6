/*
 * Handles the gallery picker's result. On success it copies the upload manager's current images
 * into the review editor view model, and any other result code is only logged.
 */
package com.tortefen.android.feature.upload.mvrx.review.editor

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import com.tortefen.common.SSLogger

class GalleryResultCallback(
    private val fragment: Fragment,
    private val reviewEditorFragment: ReviewEditorFragment
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data
            // The selection is taken from uploadManager's images rather than from the result
            // Intent.
            val selectedMediaList = reviewEditorFragment.uploadManager.images

            reviewEditorFragment.viewModel.setMediaList(selectedMediaList)
        } else {
            SSLogger.verbose(fragment, "Activity result is not ok: ${result.resultCode}")
        }
    }
}
