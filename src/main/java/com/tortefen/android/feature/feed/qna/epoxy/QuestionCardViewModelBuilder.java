/*
 * Declares the chainable setters used to configure a question card model. QuestionCardViewModel
 * implements each one and returns itself, so calls can be chained in any order before the model is
 * added to a controller.
 */
package com.tortefen.android.feature.feed.qna.epoxy;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.tortefen.network.model.media.Picture;

import java.util.List;

import kotlin.Unit;

public interface QuestionCardViewModelBuilder {
    /**
     * The implementation narrows the return type to QuestionCardViewModel, so the chain stays
     * typed to the card.
     */
    QuestionCardViewModelBuilder id(@Nullable CharSequence id);

    QuestionCardViewModelBuilder commentCount(int commentCount);

    QuestionCardViewModelBuilder currentScreen(String currentScreen);

    QuestionCardViewModelBuilder description(@Nullable CharSequence description);

    QuestionCardViewModelBuilder likeCount(int likeCount);

    /**
     * Takes a visibility-state listener, which the card calls on visibility changes rather than on
     * bind.
     */
    QuestionCardViewModelBuilder onBind(OnModelVisibilityStateChangedListener<QuestionCardViewModel, QuestionCardView> listener);

    QuestionCardViewModelBuilder onClick(kotlin.jvm.functions.Function0<Unit> onClick);

    QuestionCardViewModelBuilder previousScreen(String previousScreen);

    QuestionCardViewModelBuilder thumbnails(List<Picture> thumbnails);
}
