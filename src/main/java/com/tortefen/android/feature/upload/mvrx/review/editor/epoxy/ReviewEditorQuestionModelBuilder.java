/*
 * Chained setters for a question row: a title, a multi-part id, an answer list, a selected answer
 * id, and a callback taking a String. ReviewEditorQuestionModel implements each setter and returns
 * itself.
 */
package com.tortefen.android.feature.upload.mvrx.review.editor.epoxy;

import androidx.annotation.Nullable;

import com.tortefen.network.model.content.review.ReviewGoodsQuestions;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ReviewEditorQuestionModelBuilder {

    ReviewEditorQuestionModelBuilder questionTitle(@Nullable CharSequence title);

    ReviewEditorQuestionModelBuilder withIds(@Nullable CharSequence id0, @Nullable CharSequence... idN);

    ReviewEditorQuestionModelBuilder answers(List<ReviewGoodsQuestions.Answer> answers);

    ReviewEditorQuestionModelBuilder selectedAnswerId(String selectedAnswerId);

    ReviewEditorQuestionModelBuilder onClickAnswer(Function1<? super String, Unit> onClick);

}
