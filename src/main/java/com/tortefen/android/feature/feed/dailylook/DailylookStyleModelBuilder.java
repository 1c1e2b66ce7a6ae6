/*
 * Chainable setters for a dailylook style card, implemented by DailylookStyleModel; each returns
 * the builder so calls can be strung together. Nickname, description and previewComments must be
 * set before the model is added to a controller, while the other values keep their defaults.
 */
package com.tortefen.android.feature.feed.dailylook;

import android.view.View;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.tortefen.network.model.content.comment.Comment;
import com.tortefen.network.model.user.User;

import java.util.List;

/**
 * 데일리룩 스타일 카드 EpoxyModel의 빌더입니다.
 */
public interface DailylookStyleModelBuilder {
  DailylookStyleModelBuilder setAuthorId(Integer authorId);

  DailylookStyleModelBuilder setClickCard(View.OnClickListener clickCard);

  DailylookStyleModelBuilder setClickCollect(View.OnClickListener clickCollect);

  DailylookStyleModelBuilder setClickComment(View.OnClickListener clickComment);

  DailylookStyleModelBuilder setClickLike(View.OnClickListener clickLike);

  DailylookStyleModelBuilder setClickMoreButton(View.OnClickListener clickMoreButton);

  DailylookStyleModelBuilder setCollectCount(int collectCount);

  DailylookStyleModelBuilder setCommentCount(int commentCount);

  DailylookStyleModelBuilder setCurrentUser(User currentUser);

  /**
   * Sets the card's description text; the implementation rejects null, and addTo requires this
   * call.
   */
  DailylookStyleModelBuilder description(String description);

  DailylookStyleModelBuilder setIsBadgeVisible(boolean isBadgeVisible);

  DailylookStyleModelBuilder setLikeCount(int likeCount);

  DailylookStyleModelBuilder setLikeState(boolean likeState);

  /**
   * The implementation rejects null, and addTo requires this call.
   */
  DailylookStyleModelBuilder setNickname(String nickname);

  /**
   * The implementation rejects a null list but accepts an empty one.
   */
  DailylookStyleModelBuilder setPreviewComments(List<Comment> previewComments);

  DailylookStyleModelBuilder setStyleImageUrl(String styleImageUrl);

  DailylookStyleModelBuilder setStyleTypeIconResId(Integer styleTypeIconResId);

  /**
   * Only the varargs id form is declared here; the other id overloads are reachable through
   * DailylookStyleModel.
   */
  DailylookStyleModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  /**
   * The implementation calls this listener from onVisibilityStateChanged with each new visibility
   * state.
   */
  DailylookStyleModelBuilder onBind(OnModelVisibilityStateChangedListener<DailylookStyleModel, Card2Grid30to37DailylookStyle> listener);

  DailylookStyleModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
