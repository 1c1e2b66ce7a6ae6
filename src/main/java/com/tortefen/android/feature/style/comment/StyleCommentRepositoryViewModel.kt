/*
 * Keeps StyleCommentsState for style comments, together with a BaseApiRepository received as a
 * constructor argument.
 */
package com.tortefen.android.feature.style.comment

import com.tortefen.android.mavericks.MvRxViewModel
import com.tortefen.android.mavericks.MvRxViewModelFactory
import com.tortefen.android.repository.BaseApiRepository

class StyleCommentRepositoryViewModel(
        initialState: StyleCommentsState,
        private val commentRepository: BaseApiRepository
) : MvRxViewModel<StyleCommentsState>(initialState) {
    /**
     * Mavericks looks for a view model factory on the companion object; this one is given the view
     * model's class.
     */
    companion object : MvRxViewModelFactory<StyleCommentRepositoryViewModel, StyleCommentsState>(StyleCommentRepositoryViewModel::class)
}
