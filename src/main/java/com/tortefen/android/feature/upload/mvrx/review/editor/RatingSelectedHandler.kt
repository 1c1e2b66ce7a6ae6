/*
 * Callback that takes a rating and passes it to the editor view model's setRating.
 */
package com.tortefen.android.feature.upload.mvrx.review.editor

class RatingSelectedHandler(
    private val section: ReviewEditorMediaSection,
    private val state: ReviewEditorState
) : (Int) -> Unit {

    /**
     * No range check is made here, so the value reaches setRating exactly as given.
     */
    fun selectRating(rating: Int) {
        val viewModel = section.fragment.viewModel
        viewModel.setRating(rating)
    }

    override fun invoke(rating: Int) {
        selectRating(rating)
    }
}
