package com.tortefen.android.feature.feed.qna.epoxy

import com.airbnb.epoxy.ModelCollector

/*
 * The builder that adds a question card model to a controller or a group, set up by the block.
 */

inline fun ModelCollector.questionCard(modelInitializer: QuestionCardViewModelBuilder.() -> Unit) {
    add(QuestionCardViewModel().apply { modelInitializer() })
}
