/*
 * Binds a profile header whose RelativeLayout root contains a back button, a follow button, an
 * official mark, bio and name texts, a profile image and two LinearLayout groups. There is no
 * inflate method, so the caller inflates the layout and passes its root to bind. bind resolves the
 * eight children by ID in a fixed order and throws a NullPointerException naming the first one
 * absent. Once all are found, the root is cast to RelativeLayout and the binding is built.
 */
package com.tortefen.android.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.android.feature.shared.components.UserFollowButton;
import com.tortefen.android.widget.imageview.GlideImageView;

/**
 * Constructed only through bind, because the constructor is private; each field is set once and is
 * never null afterwards.
 */
public final class UserProfileHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final UserFollowButton followButton;

  @NonNull
  public final AppCompatImageView officialMark;

  @NonNull
  public final TextView profileBio;

  @NonNull
  public final GlideImageView profileImage;

  @NonNull
  public final TextView profileName;

  @NonNull
  public final LinearLayout profileNameLayout;

  @NonNull
  public final LinearLayout userInfoLayout;

  private UserProfileHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull UserFollowButton followButton,
      @NonNull AppCompatImageView officialMark, @NonNull TextView profileBio,
      @NonNull GlideImageView profileImage, @NonNull TextView profileName,
      @NonNull LinearLayout profileNameLayout, @NonNull LinearLayout userInfoLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.followButton = followButton;
    this.officialMark = officialMark;
    this.profileBio = profileBio;
    this.profileImage = profileImage;
    this.profileName = profileName;
    this.profileNameLayout = profileNameLayout;
    this.userInfoLayout = userInfoLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProfileHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.backButton;
      AppCompatImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      // The ID name differs from the field name, so renaming this ID in the layout means changing
      // this line, not the followButton field.
      id = R.id.follow;
      UserFollowButton followButton = rootView.findViewById(id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.official_mark;
      AppCompatImageView officialMark = rootView.findViewById(id);
      if (officialMark == null) {
        break missingId;
      }

      id = R.id.profile_bio;
      TextView profileBio = rootView.findViewById(id);
      if (profileBio == null) {
        break missingId;
      }

      id = R.id.profile_image;
      GlideImageView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profile_name;
      TextView profileName = rootView.findViewById(id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.profile_name_layout;
      LinearLayout profileNameLayout = rootView.findViewById(id);
      if (profileNameLayout == null) {
        break missingId;
      }

      id = R.id.user_info_layout;
      LinearLayout userInfoLayout = rootView.findViewById(id);
      if (userInfoLayout == null) {
        break missingId;
      }

      // If every lookup succeeded but the root is not a RelativeLayout, this cast throws
      // ClassCastException instead of the NullPointerException used for missing views.
      return new UserProfileHeaderBinding((RelativeLayout) rootView, backButton, followButton,
          officialMark, profileBio, profileImage, profileName, profileNameLayout, userInfoLayout);
    }
    // Reached only through a break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
