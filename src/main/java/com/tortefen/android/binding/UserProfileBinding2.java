/*
 * Binds a profile header layout of fourteen required views by inflating it into a caller-supplied
 * parent and looking up each view by id beneath that parent. The views include a custom BioView,
 * follower and following counts with labels, two guidelines, name texts, a profile image with an
 * upload button, a ProgressBar and a constraint Group, all exposed as public final fields. The
 * parent is returned as the root, so the caller's container holds the inflated views. bind checks
 * ids in alphabetical order and stops at the first absent one, throwing a NullPointerException
 * that names it.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.android.feature.profile.components.BioView;

import java.util.Objects;

public final class UserProfileBinding2 implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BioView bioView;

  @NonNull
  public final AppCompatTextView followersCount;

  @NonNull
  public final AppCompatTextView followersCountLabel;

  @NonNull
  public final AppCompatTextView followingsCount;

  @NonNull
  public final AppCompatTextView followingsCountLabel;

  @NonNull
  public final Guideline leftGuide;

  @NonNull
  public final AppCompatTextView nickname;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final AppCompatImageView profileImageUploadButton;

  @NonNull
  public final Group profileUiGroup;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Guideline rightGuide;

  @NonNull
  public final AppCompatTextView separationDot;

  @NonNull
  public final AppCompatTextView username;

  private UserProfileBinding2(@NonNull View rootView, @NonNull BioView bioView,
      @NonNull AppCompatTextView followersCount, @NonNull AppCompatTextView followersCountLabel,
      @NonNull AppCompatTextView followingsCount, @NonNull AppCompatTextView followingsCountLabel,
      @NonNull Guideline leftGuide, @NonNull AppCompatTextView nickname,
      @NonNull ImageView profileImage, @NonNull AppCompatImageView profileImageUploadButton,
      @NonNull Group profileUiGroup, @NonNull ProgressBar progressBar,
      @NonNull Guideline rightGuide, @NonNull AppCompatTextView separationDot,
      @NonNull AppCompatTextView username) {
    this.rootView = rootView;
    this.bioView = bioView;
    this.followersCount = followersCount;
    this.followersCountLabel = followersCountLabel;
    this.followingsCount = followingsCount;
    this.followingsCountLabel = followingsCountLabel;
    this.leftGuide = leftGuide;
    this.nickname = nickname;
    this.profileImage = profileImage;
    this.profileImageUploadButton = profileImageUploadButton;
    this.profileUiGroup = profileUiGroup;
    this.progressBar = progressBar;
    this.rightGuide = rightGuide;
    this.separationDot = separationDot;
    this.username = username;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout into {@code parent} and binds its children.
   *
   * @throws NullPointerException if the parent view is null
   */
  @NonNull
  public static UserProfileBinding2 inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before inflating, since both the attach step and the later search
    // depend on it.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_user_profile, parent);
    return bind(parent);
  }

  @NonNull
  public static UserProfileBinding2 bind(@NonNull View rootView) {
    // id holds the first required view that was not found
    int id;
    missingId: {
      // BioView is a custom view class, and the lookup casts to it on assignment, so a view of
      // another class under this id throws ClassCastException.
      id = R.id.bioView;
      BioView bioView = rootView.findViewById(id);
      if (bioView == null) {
        break missingId;
      }

      id = R.id.followersCount;
      AppCompatTextView followersCount = rootView.findViewById(id);
      if (followersCount == null) {
        break missingId;
      }

      id = R.id.followersCountLabel;
      AppCompatTextView followersCountLabel = rootView.findViewById(id);
      if (followersCountLabel == null) {
        break missingId;
      }

      id = R.id.followingsCount;
      AppCompatTextView followingsCount = rootView.findViewById(id);
      if (followingsCount == null) {
        break missingId;
      }

      id = R.id.followingsCountLabel;
      AppCompatTextView followingsCountLabel = rootView.findViewById(id);
      if (followingsCountLabel == null) {
        break missingId;
      }

      // Guideline views are constraint helpers that draw nothing, yet each one is still required,
      // and a layout lacking leftGuide or rightGuide fails to bind.
      id = R.id.leftGuide;
      Guideline leftGuide = rootView.findViewById(id);
      if (leftGuide == null) {
        break missingId;
      }

      id = R.id.nickname;
      AppCompatTextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.profileImage;
      ImageView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profileImageUploadButton;
      AppCompatImageView profileImageUploadButton = rootView.findViewById(id);
      if (profileImageUploadButton == null) {
        break missingId;
      }

      // Finding the Group by id does not resolve the views it references; those are bound
      // separately by their own ids.
      id = R.id.profileUiGroup;
      Group profileUiGroup = rootView.findViewById(id);
      if (profileUiGroup == null) {
        break missingId;
      }

      // Typed as the platform ProgressBar, so any subclass under this id also satisfies the cast.
      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rightGuide;
      Guideline rightGuide = rootView.findViewById(id);
      if (rightGuide == null) {
        break missingId;
      }

      id = R.id.separationDot;
      AppCompatTextView separationDot = rootView.findViewById(id);
      if (separationDot == null) {
        break missingId;
      }

      id = R.id.username;
      AppCompatTextView username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      // The fifteen constructor arguments must keep this order. Several share the
      // AppCompatTextView type, so a swap would still compile while binding the wrong views to
      // fields.
      return new UserProfileBinding2(rootView, bioView, followersCount, followersCountLabel,
          followingsCount, followingsCountLabel, leftGuide, nickname, profileImage,
          profileImageUploadButton, profileUiGroup, progressBar, rightGuide, separationDot,
          username);
    }
    // Example: with the first twelve views present and separationDot missing, id was last set to
    // R.id.separationDot, so that resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
