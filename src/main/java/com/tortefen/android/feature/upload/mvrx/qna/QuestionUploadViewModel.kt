/*
 * Keeps QuestionUploadState and changes it only through setState reducers, one per editable field.
 * The companion extends MvRxViewModelFactory for this view model and state type.
 */
package com.tortefen.android.feature.upload.mvrx.qna

import com.tortefen.android.feature.upload.UploadSelectMedia
import com.tortefen.android.mavericks.MvRxViewModel
import com.tortefen.android.mavericks.MvRxViewModelFactory

class QuestionUploadViewModel(
    initialState: QuestionUploadState
) : MvRxViewModel<QuestionUploadState>(initialState) {
    fun setMedias(medias: List<UploadSelectMedia>) {
        setState { copy(medias = medias) }
    }

    /**
     * An index outside the list returns this unchanged, so removeMedia(5) on a three-item list
     * does nothing. minus drops the first element equal to medias[index].
     */
    fun removeMedia(index: Int) {
        setState {
            medias.getOrNull(index)?.let {
                copy(medias = medias.minus(it))
            } ?: this
        }
    }

    fun setTitle(title: String) {
        setState { copy(title = title) }
    }

    fun setDescription(description: String?) {
        setState { copy(description = description) }
    }

    companion object : MvRxViewModelFactory<QuestionUploadViewModel, QuestionUploadState>(
        QuestionUploadViewModel::class
    )
}
