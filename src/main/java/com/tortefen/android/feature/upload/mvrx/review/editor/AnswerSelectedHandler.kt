/*
 * Records an answer to one review question: when invoked with an answer id, it sends that id and
 * the question's id to the editor view model.
 */
package com.tortefen.android.feature.upload.mvrx.review.editor

import com.airbnb.epoxy.EpoxyController
import com.tortefen.network.model.content.review.ReviewGoodsQuestions

class AnswerSelectedHandler(
    private val question: ReviewGoodsQuestions.Question,
    private val section: ReviewEditorMediaSection,
    private val state: ReviewEditorState,
    private val group: EpoxyController
) : (String) -> Unit {

    override fun invoke(answerId: String) {
        // The view model is looked up from the section's fragment on every call rather than kept
        // at construction.
        val viewModel = section.fragment.viewModel
        viewModel.addQnaAnswer(question.id, answerId)
    }
}
