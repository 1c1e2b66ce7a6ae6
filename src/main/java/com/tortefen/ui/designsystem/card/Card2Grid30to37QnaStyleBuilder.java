/*
 * Declares chained setters for a Q&A card model without an image. It has the same attributes and
 * handlers as Card2Grid30to37QnaImageStyleBuilder except imageUrl, and each call returns the
 * builder so calls chain. The visibility-state listener is typed to Card2Grid30to37QnaStyleModel
 * and Card2Grid30to37QnaStyle, so it receives that model and view.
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

public interface Card2Grid30to37QnaStyleBuilder {

  Card2Grid30to37QnaStyleBuilder likeCount(int likeCount);

  Card2Grid30to37QnaStyleBuilder collectCount(int collectCount);

  Card2Grid30to37QnaStyleBuilder commentCount(int commentCount);

  /**
   * nickname, description and previewComments are the three the image variant's model requires to
   * be non-null and set before adding.
   */
  Card2Grid30to37QnaStyleBuilder nickname(String nickname);

  Card2Grid30to37QnaStyleBuilder description(String description);

  Card2Grid30to37QnaStyleBuilder previewComments(List<Comment> previewComments);

  Card2Grid30to37QnaStyleBuilder authorId(Integer authorId);

  Card2Grid30to37QnaStyleBuilder currentUser(User currentUser);

  Card2Grid30to37QnaStyleBuilder likeState(boolean likeState);

  Card2Grid30to37QnaStyleBuilder questionColor(@ColorInt int questionColor);

  Card2Grid30to37QnaStyleBuilder padding(Rect padding);

  /**
   * The title may be null.
   */
  Card2Grid30to37QnaStyleBuilder qnaTitle(@Nullable CharSequence qnaTitle);

  /**
   * Each click setter takes the View.OnClickListener for its own action on the card.
   */
  Card2Grid30to37QnaStyleBuilder clickLike(View.OnClickListener clickLike);

  Card2Grid30to37QnaStyleBuilder clickComment(View.OnClickListener clickComment);

  Card2Grid30to37QnaStyleBuilder clickCollect(View.OnClickListener clickCollect);

  Card2Grid30to37QnaStyleBuilder clickCard(View.OnClickListener clickCard);

  Card2Grid30to37QnaStyleBuilder clickMoreButton(View.OnClickListener clickMoreButton);

  /**
   * Add an ID to this model
   */
  Card2Grid30to37QnaStyleBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  /**
   * Set a listener to be called when the visibility state of the view changes.
   */
  Card2Grid30to37QnaStyleBuilder visibilityStateChangedListener(OnModelVisibilityStateChangedListener<Card2Grid30to37QnaStyleModel, Card2Grid30to37QnaStyle> visibilityStateChangedListener);

  /**
   * Set the span size for this model
   */
  Card2Grid30to37QnaStyleBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
