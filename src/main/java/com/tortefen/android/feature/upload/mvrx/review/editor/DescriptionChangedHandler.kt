/*
 * Callback that takes the description text and hands it as given to the editor view model's
 * setDescription, looked up on each call.
 */
package com.tortefen.android.feature.upload.mvrx.review.editor

class DescriptionChangedHandler(
    private val section: ReviewEditorMediaSection,
    private val state: ReviewEditorState
) : (String) -> Unit {

    override fun invoke(description: String) {
        val viewModel = section.fragment.viewModel
        viewModel.setDescription(description)
    }
}
