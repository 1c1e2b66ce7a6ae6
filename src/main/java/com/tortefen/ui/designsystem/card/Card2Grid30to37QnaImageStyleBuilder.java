/*
 * Declares chained setters for a Q&A image card model. Each call returns the builder, so
 * attributes, click handlers, an id, a visibility-state listener and a span override can all be
 * set in one expression. Card2Grid30to37QnaImageStyleModel implements this interface and returns
 * itself from every call.
 */
package com.tortefen.ui.designsystem.card;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.tortefen.network.model.content.comment.Comment;
import com.tortefen.network.model.user.User;

import java.util.List;

public interface Card2Grid30to37QnaImageStyleBuilder {

  /**
   * The model stores the URL as given, and null is accepted.
   */
  Card2Grid30to37QnaImageStyleBuilder imageUrl(String imageUrl);

  Card2Grid30to37QnaImageStyleBuilder likeCount(int likeCount);

  Card2Grid30to37QnaImageStyleBuilder collectCount(int collectCount);

  Card2Grid30to37QnaImageStyleBuilder commentCount(int commentCount);

  /**
   * The model implementation rejects null here, and also for description and previewComments, with
   * IllegalArgumentException. All three must be set before the model is added to a controller.
   */
  Card2Grid30to37QnaImageStyleBuilder nickname(String nickname);

  Card2Grid30to37QnaImageStyleBuilder description(String description);

  Card2Grid30to37QnaImageStyleBuilder previewComments(List<Comment> previewComments);

  Card2Grid30to37QnaImageStyleBuilder authorId(Integer authorId);

  Card2Grid30to37QnaImageStyleBuilder currentUser(User currentUser);

  Card2Grid30to37QnaImageStyleBuilder likeState(boolean likeState);

  Card2Grid30to37QnaImageStyleBuilder questionColor(@ColorInt int questionColor);

  Card2Grid30to37QnaImageStyleBuilder padding(Rect padding);

  /**
   * Null is accepted for the title.
   */
  Card2Grid30to37QnaImageStyleBuilder qnaTitle(@Nullable CharSequence qnaTitle);

  /**
   * In the model, only whether each click handler is null or non-null affects equality and
   * hashing.
   */
  Card2Grid30to37QnaImageStyleBuilder clickLike(View.OnClickListener clickLike);

  Card2Grid30to37QnaImageStyleBuilder clickComment(View.OnClickListener clickComment);

  Card2Grid30to37QnaImageStyleBuilder clickCollect(View.OnClickListener clickCollect);

  Card2Grid30to37QnaImageStyleBuilder clickCard(View.OnClickListener clickCard);

  Card2Grid30to37QnaImageStyleBuilder clickMoreButton(View.OnClickListener clickMoreButton);

  /**
   * Add an ID to this model
   */
  Card2Grid30to37QnaImageStyleBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  /**
   * Set a listener to be called when the visibility state of the view changes.
   */
  Card2Grid30to37QnaImageStyleBuilder visibilityStateChangedListener(OnModelVisibilityStateChangedListener<Card2Grid30to37QnaImageStyleModel, Card2Grid30to37QnaImageStyle> visibilityStateChangedListener);

  /**
   * Set the span size for this model
   */
  Card2Grid30to37QnaImageStyleBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
