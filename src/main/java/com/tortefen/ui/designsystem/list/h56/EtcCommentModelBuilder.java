/*
 * Declares chainable setters for a comment row: an id group, a picture URL, two flags, four text
 * values and four click listeners. Each one returns the builder. EtcCommentModel implements the
 * interface and narrows every return to itself.
 */
package com.tortefen.ui.designsystem.list.h56;

import android.view.View;

import androidx.annotation.Nullable;

public interface EtcCommentModelBuilder {
  /**
   * Takes a first id plus any number of extra id parts.
   */
  EtcCommentModelBuilder idGroup(@Nullable CharSequence id, @Nullable CharSequence... idGroups);

  EtcCommentModelBuilder profilePictureUrl(String profilePictureUrl);

  EtcCommentModelBuilder likeState(boolean likeState);

  EtcCommentModelBuilder reply(boolean reply);

  EtcCommentModelBuilder authorName(@Nullable CharSequence authorName);

  EtcCommentModelBuilder commentText(@Nullable CharSequence commentText);

  EtcCommentModelBuilder likeCount(@Nullable CharSequence likeCount);

  EtcCommentModelBuilder createdAt(@Nullable CharSequence createdAt);

  EtcCommentModelBuilder onClickLike(View.OnClickListener onClickLike);

  EtcCommentModelBuilder onClickMenu(View.OnClickListener onClickMenu);

  EtcCommentModelBuilder onClickCommentAuthorName(View.OnClickListener onClickCommentAuthorName);

  EtcCommentModelBuilder onClickReply(View.OnClickListener onClickReply);
}
