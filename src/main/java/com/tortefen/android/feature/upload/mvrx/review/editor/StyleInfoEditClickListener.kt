/*
 * Opens the style info edit screen with the brand tags the editor currently holds, launching it
 * through the fragment's brandTagsLauncher so edited tags return via that launcher.
 */
package com.tortefen.android.feature.upload.mvrx.review.editor

import android.view.View
import com.airbnb.mvrx.withState
import com.tortefen.android.feature.upload.StyleInfoEditActivity

class StyleInfoEditClickListener(
    private val section: ReviewEditorMediaSection,
    private val state: ReviewEditorState
) : View.OnClickListener {

    override fun onClick(view: View) {
        val viewModel = section.fragment.viewModel
        // withState reads the view model's latest state at click time, not the state given to the
        // constructor, so the tags sent are current.
        withState(viewModel) { editorState ->
            section.fragment.brandTagsLauncher.launch(
                StyleInfoEditActivity.createIntent(
                    context = section.fragment.requireContext(),
                    brandTags = editorState.brandTags
                )
            )
        }
    }
}
