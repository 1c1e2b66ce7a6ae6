/*
 * Turns a successful video-edit result into one UploadSelectMedia.Video and passes it to the view
 * model's setMediaList as a one-element list. A result code other than OK is only logged.
 */
package com.tortefen.android.feature.upload.mvrx.review.editor

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import com.tortefen.android.feature.upload.UploadSelectMedia
import com.tortefen.android.feature.upload.video.VideoEditConfig
import com.tortefen.common.SSLogger
import org.joda.time.DateTime

class VideoResultCallback(
    private val fragment: Fragment,
    private val reviewEditorFragment: ReviewEditorFragment
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // If the Intent or its KEY_RESULT extra is missing, handling ends silently and nothing
            // is logged.
            result.data?.let { data ->
                val videoEditConfig =
                    data.getParcelableExtra<VideoEditConfig>("KEY_RESULT")

                videoEditConfig?.let {
                    // Built from the current time in millis, the cover image's absolute path, the
                    // clip length and the config itself. The length is endTimeMs minus
                    // startTimeMs, e.g. 12000 - 2000 = 10000 ms.
                    val video = UploadSelectMedia.Video(
                        DateTime.now().millis,
                        it.coverImage.absolutePath,
                        it.endTimeMs - it.startTimeMs,
                        it
                    )

                    reviewEditorFragment.viewModel.setMediaList(listOf(video))
                }
            }
        } else {
            SSLogger.verbose(fragment, "Activity result is not ok: ${result.resultCode}")
        }
    }
}
