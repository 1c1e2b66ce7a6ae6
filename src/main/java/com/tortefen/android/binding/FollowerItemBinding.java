/*
 * Wraps an already inflated row whose root is a FrameLayout, and exposes its follow button,
 * follower count, nickname, official badge and profile image. There is no inflate method here:
 * callers create the view themselves and pass it to bind. bind finds the five ids under that root
 * in a fixed order. It fails with a NullPointerException naming the first one absent, and it casts
 * the root only after every lookup has passed.
 */
package com.tortefen.android.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.android.feature.shared.components.UserFollowButton;

/**
 * A view binding for a user entry with a follow button.
 */
public final class FollowerItemBinding implements ViewBinding {
  /**
   * Row root handed out by getRoot. bind casts it to FrameLayout only after all five views are
   * found, so a root of another type throws ClassCastException at that point.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final UserFollowButton followButton;

  @NonNull
  public final AppCompatTextView followerCount;

  @NonNull
  public final AppCompatTextView nickname;

  @NonNull
  public final AppCompatImageView officialBadge;

  @NonNull
  public final AppCompatImageView profileImage;

  /**
   * Private, so every instance comes from bind, which passes only views it has already checked for
   * null.
   */
  private FollowerItemBinding(@NonNull FrameLayout rootView,
      @NonNull UserFollowButton followButton, @NonNull AppCompatTextView followerCount,
      @NonNull AppCompatTextView nickname, @NonNull AppCompatImageView officialBadge,
      @NonNull AppCompatImageView profileImage) {
    this.rootView = rootView;
    this.followButton = followButton;
    this.followerCount = followerCount;
    this.nickname = nickname;
    this.officialBadge = officialBadge;
    this.profileImage = profileImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Any view whose subtree holds all five ids binds successfully; the root type matters only at
   * the final cast. Lookups run followButton, followerCount, nickname, officialBadge,
   * profileImage. So if nickname and profileImage are both missing, the error names nickname.
   */
  @NonNull
  public static FollowerItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.followButton;
      UserFollowButton followButton = rootView.findViewById(id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.followerCount;
      AppCompatTextView followerCount = rootView.findViewById(id);
      if (followerCount == null) {
        break missingId;
      }

      id = R.id.nickname;
      AppCompatTextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.officialBadge;
      AppCompatImageView officialBadge = rootView.findViewById(id);
      if (officialBadge == null) {
        break missingId;
      }

      id = R.id.profileImage;
      AppCompatImageView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      return new FollowerItemBinding((FrameLayout) rootView, followButton, followerCount, nickname,
          officialBadge, profileImage);
    }
    // getResourceName turns the stored id into a readable name; for a missing nickname view, the
    // name ends in id/nickname.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
