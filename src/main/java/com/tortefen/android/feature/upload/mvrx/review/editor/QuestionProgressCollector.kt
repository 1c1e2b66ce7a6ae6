/*
 * Scrolls the review editor list toward the next goods question. create stores the questions and
 * answers, then posts a delayed runnable on the RecyclerView that looks up that question's item
 * position and starts the fragment's shared smooth scroller.
 */
package com.tortefen.android.feature.upload.mvrx.review.editor

import com.tortefen.network.model.content.review.ReviewGoodsQuestions
import com.tortefen.ui.epoxy.getPosition

class QuestionProgressCollector(private val reviewEditorFragment: ReviewEditorFragment) {
    private var goodsQuestions: ReviewGoodsQuestions? = null
    private var selectedAnswers: Map<String, String>? = null

    fun create(goodsQuestions: ReviewGoodsQuestions?, selectedAnswers: Map<String, String>) {
        this.goodsQuestions = goodsQuestions
        this.selectedAnswers = selectedAnswers

        goodsQuestions?.let {
            if (it.questions.size != selectedAnswers.size) {
                // The next question is chosen by answer count, not by which ids are answered. With
                // 5 questions and 2 answers it targets index 2, and more answers than questions
                // gives null, so no scroll happens.
                val nextQuestion = it.questions.getOrNull(selectedAnswers.size)

                nextQuestion?.let {
                    reviewEditorFragment.binding.epoxyRecyclerView.postDelayed(
                        ScrollToQuestionRunnable(it, this),
                        200
                    )
                }
            }
        }
    }

    class ScrollToQuestionRunnable(
        private val question: ReviewGoodsQuestions.Question,
        private val collector: QuestionProgressCollector
    ) : Runnable {
        override fun run() {
            // Because of the 200 ms delay the view may be gone by now, so the binding is checked
            // before use.
            if (collector.reviewEditorFragment.hasBinding()) {
                val itemPosition = collector.reviewEditorFragment.binding.epoxyRecyclerView.getPosition(
                    "question",
                    question.id
                )?.toInt()

                itemPosition?.let {
                    collector.reviewEditorFragment.smoothScroller.targetPosition = it
                    collector.reviewEditorFragment.binding.epoxyRecyclerView
                        .layoutManager
                        ?.startSmoothScroll(collector.reviewEditorFragment.smoothScroller)
                }
            }
        }
    }
}
