/*
 * Function object that reads the edit type out of a ReviewEditorState.
 */
package com.tortefen.android.feature.upload.mvrx.review.editor

object EditTypeSelector : (ReviewEditorState) -> EditType {
    override fun invoke(state: ReviewEditorState): EditType {
        return state.editType
    }
}
