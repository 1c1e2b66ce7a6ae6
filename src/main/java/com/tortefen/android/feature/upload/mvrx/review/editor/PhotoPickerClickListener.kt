/*
 * Opens the photo picker activity through the fragment's fullScreenLauncher, so any result returns
 * to the callback that launcher was registered with.
 */
package com.tortefen.android.feature.upload.mvrx.review.editor

import android.view.View
import com.tortefen.android.feature.photopicker.PhotoPickerActivity

class PhotoPickerClickListener(
    private val section: ReviewEditorMediaSection,
    private val state: ReviewEditorState
) : View.OnClickListener {

    override fun onClick(view: View) {
        section.fragment.fullScreenLauncher.launch(
            PhotoPickerActivity.createIntent(section.fragment.requireContext())
        )
    }
}
