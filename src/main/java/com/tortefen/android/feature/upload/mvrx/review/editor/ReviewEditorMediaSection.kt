/*
 * Click listeners for the review editor's media area. Two of them open the video or photo picker
 * through the fragment's launchers. The others open an existing item at its current index, or
 * remove it from both the upload manager and the view model.
 */
package com.tortefen.android.feature.upload.mvrx.review.editor

import android.app.ActivityOptions
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.withState
import com.tortefen.android.R
import com.tortefen.android.feature.photopicker.PhotoPickerActivity
import com.tortefen.android.feature.upload.UploadSelectMedia
import com.tortefen.android.feature.upload.video.VideoPickActivity

class ReviewEditorMediaSection(
    val fragment: ReviewEditorFragment
) {

    class VideoPickClickListener(private val reviewEditorFragment: ReviewEditorFragment) : View.OnClickListener {
        override fun onClick(view: View) {
            // The video picker gets the screen name and a slide-in-up enter animation bundle
            // through VideoPickActivity.createIntent.
            reviewEditorFragment.videoEditLauncher.launch(
                VideoPickActivity.createIntent(
                    reviewEditorFragment.requireContext(),
                    reviewEditorFragment.screenName,
                    ActivityOptions.makeCustomAnimation(reviewEditorFragment.requireContext(), R.anim.slide_in_up, 0).toBundle()
                )
            )
        }
    }

    class PhotoPickClickListener(private val reviewEditorFragment: ReviewEditorFragment) : View.OnClickListener {
        override fun onClick(view: View) {
            reviewEditorFragment.fullScreenLauncher.launch(PhotoPickerActivity.createIntent(reviewEditorFragment.requireContext()))
        }
    }

    class MediaItemClickListener(
        private val media: UploadSelectMedia,
        private val section: ReviewEditorFragment
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            withState(section.viewModel) {
                // Lookup is by equality against the current uploadSelectMediaList. Media that has been
                // removed yields NO_POSITION (-1), and the click is ignored.
                val index = it.uploadSelectMediaList.indexOf(media)
                if (index != RecyclerView.NO_POSITION) {
                    section.launchMediaPicker(media, index)
                }
            }
        }
    }

    class RemoveMediaClickListener(
        private val media: UploadSelectMedia,
        private val section: ReviewEditorFragment
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            // The upload manager and the view model each keep their own list, so the item is
            // looked up in each separately. If the manager does not hold it, only the view model
            // removal happens.
            val mediaIndex = section.uploadManager.images.indexOf(media).takeIf { it != RecyclerView.NO_POSITION }

            mediaIndex?.let {
                // Removal is by the item's position in the manager's list, which can differ from
                // its position in the view model's list.
                section.uploadManager.remove(it)
            }

            section.viewModel.removeMedia(media)
        }
    }
}
