/*
 * True when any input exists: a nonzero rating, selected or uploaded media, or a non-null
 * description, even an empty one.
 */
package com.tortefen.android.feature.upload.mvrx.review.editor

object HasContentPredicate : (ReviewEditorState) -> Boolean {
    override fun invoke(state: ReviewEditorState): Boolean {
        return state.rating != 0 ||
            state.uploadSelectMediaList.isNotEmpty() ||
            state.description != null ||
            state.uploadedMediaList.isNotEmpty()
    }
}
