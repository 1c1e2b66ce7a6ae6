/*
 * No-argument callback that resets the editor by calling the view model's initialize.
 */
package com.tortefen.android.feature.upload.mvrx.review.editor

class ClearDraftAction(
    private val section: ReviewEditorMediaSection
) : () -> Unit {

    override fun invoke() {
        val viewModel = section.fragment.viewModel
        viewModel.initialize()
    }
}
