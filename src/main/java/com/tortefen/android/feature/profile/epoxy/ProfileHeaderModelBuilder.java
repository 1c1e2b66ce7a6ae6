/*
 * Declares the chained setters that ProfileHeaderModel_ implements. Each returns the builder, so
 * calls can be strung together while a header model is configured for a controller.
 */
package com.tortefen.android.feature.profile.epoxy;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * Builder methods of {@link ProfileHeaderModel_}.
 */
public interface ProfileHeaderModelBuilder {
  ProfileHeaderModelBuilder onClickFollowerItem(View.OnClickListener onClickFollowerItem);

  ProfileHeaderModelBuilder nickName(@Nullable CharSequence nickName);

  ProfileHeaderModelBuilder bio(@Nullable CharSequence bio);

  ProfileHeaderModelBuilder userName(@Nullable CharSequence userName);

  /**
   * The counts are boxed Integer, so null may be passed to leave a count unset rather than 0.
   */
  ProfileHeaderModelBuilder followingUserCount(Integer followingUserCount);

  ProfileHeaderModelBuilder styleCount(Integer styleCount);

  ProfileHeaderModelBuilder id(@Nullable CharSequence id);

  ProfileHeaderModelBuilder onClickFollowingItem(View.OnClickListener onClickFollowingItem);

  ProfileHeaderModelBuilder followerCount(Integer followerCount);

  ProfileHeaderModelBuilder profileImageUrl(String profileImageUrl);
}
