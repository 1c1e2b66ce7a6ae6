/*
 * Binds the user follow item layout to five views: the follow button, an official badge image, bio
 * and nickname texts, and the user image. bind resolves each id in a fixed order and throws naming
 * the first one that is missing. inflate adds the layout's views to the given parent and binds
 * from that parent, which getRoot then returns.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.ui.widgets.FollowButton;

import java.util.Objects;

public final class UserFollowItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FollowButton followButton;

  @NonNull
  public final AppCompatImageView officialBadge;

  /**
   * userBio and userNickName must both be EmojiAppCompatTextView instances, or bind fails at the
   * cast.
   */
  @NonNull
  public final EmojiAppCompatTextView userBio;

  @NonNull
  public final AppCompatImageView userImage;

  @NonNull
  public final EmojiAppCompatTextView userNickName;

  private UserFollowItemBinding(@NonNull View rootView, @NonNull FollowButton followButton,
      @NonNull AppCompatImageView officialBadge, @NonNull EmojiAppCompatTextView userBio,
      @NonNull AppCompatImageView userImage, @NonNull EmojiAppCompatTextView userNickName) {
    this.rootView = rootView;
    this.followButton = followButton;
    this.officialBadge = officialBadge;
    this.userBio = userBio;
    this.userImage = userImage;
    this.userNickName = userNickName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Lookup order is followButton, officialBadge, userBio, userImage, userNickName. If
   * officialBadge is absent, the search stops there and none of the later ids is checked.
   */
  @NonNull
  public static UserFollowItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.followButton;
      // followButton must be the project's FollowButton class, or a ClassCastException replaces
      // the missing-view error.
      FollowButton followButton = (FollowButton) rootView.findViewById(id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.officialBadge;
      AppCompatImageView officialBadge = (AppCompatImageView) rootView.findViewById(id);
      if (officialBadge == null) {
        break missingId;
      }

      id = R.id.userBio;
      EmojiAppCompatTextView userBio = (EmojiAppCompatTextView) rootView.findViewById(id);
      if (userBio == null) {
        break missingId;
      }

      id = R.id.userImage;
      AppCompatImageView userImage = (AppCompatImageView) rootView.findViewById(id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.userNickName;
      EmojiAppCompatTextView userNickName = (EmojiAppCompatTextView) rootView.findViewById(id);
      if (userNickName == null) {
        break missingId;
      }

      // This return is reached only when every one of the five lookups returned non-null.
      return new UserFollowItemBinding(rootView, followButton, officialBadge,
          userBio, userImage, userNickName);
    }
    // id still holds the failing id from its last assignment before the break, and getResourceName
    // turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * parent must be non-null, because the two-argument inflate attaches the views to it and bind
   * then treats it as the root.
   */
  @NonNull
  public static UserFollowItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_user_follow_item, parent);
    return bind(parent);
  }
}
