/*
 * Binds the shoppable live exit layout to its eight views: three images, a loading bar, two texts,
 * a user follow button and a dim view. bind resolves their ids in a fixed order and throws for the
 * first one that is absent, naming its resource. inflate adds the layout's views into a given
 * parent and then binds from that parent, which becomes the root. The references are final, so
 * they stay fixed for the life of the binding.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.android.feature.shared.components.UserFollowButton;

import java.util.Objects;

public final class ShoppableLiveExitBinding implements ViewBinding {
  /**
   * Holds the inflate parent when the binding is made through inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivBlurView;

  @NonNull
  public final AppCompatImageView ivCloseButton;

  @NonNull
  public final AppCompatImageView ivUserImage;

  @NonNull
  public final ProgressBar pbLoadingIndicator;

  @NonNull
  public final AppCompatTextView tvExitMessage;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final UserFollowButton ufbFollowButton;

  /**
   * Held as a plain View, so this id needs no particular view class.
   */
  @NonNull
  public final View vDimView;

  private ShoppableLiveExitBinding(@NonNull View rootView, @NonNull AppCompatImageView ivBlurView,
      @NonNull AppCompatImageView ivCloseButton, @NonNull AppCompatImageView ivUserImage,
      @NonNull ProgressBar pbLoadingIndicator, @NonNull AppCompatTextView tvExitMessage,
      @NonNull AppCompatTextView tvUserName, @NonNull UserFollowButton ufbFollowButton,
      @NonNull View vDimView) {
    this.rootView = rootView;
    this.ivBlurView = ivBlurView;
    this.ivCloseButton = ivCloseButton;
    this.ivUserImage = ivUserImage;
    this.pbLoadingIndicator = pbLoadingIndicator;
    this.tvExitMessage = tvExitMessage;
    this.tvUserName = tvUserName;
    this.ufbFollowButton = ufbFollowButton;
    this.vDimView = vDimView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Lookup order is iv_blur_view, iv_close_button, iv_user_image, pb_loading_indicator,
   * tv_exit_message, tv_user_name, ufb_follow_button, v_dim_view. A failure at any step stops the
   * search, so no later id is checked.
   */
  @NonNull
  public static ShoppableLiveExitBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_blur_view;
      // Each cast requires the found view to be of the stated class, or a ClassCastException is
      // thrown before the null check.
      AppCompatImageView ivBlurView = (AppCompatImageView) rootView.findViewById(id);
      if (ivBlurView == null) {
        break missingId;
      }

      id = R.id.iv_close_button;
      AppCompatImageView ivCloseButton = (AppCompatImageView) rootView.findViewById(id);
      if (ivCloseButton == null) {
        break missingId;
      }

      id = R.id.iv_user_image;
      AppCompatImageView ivUserImage = (AppCompatImageView) rootView.findViewById(id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.pb_loading_indicator;
      // pbLoadingIndicator must be a ProgressBar or a subclass of it.
      ProgressBar pbLoadingIndicator = (ProgressBar) rootView.findViewById(id);
      if (pbLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.tv_exit_message;
      AppCompatTextView tvExitMessage = (AppCompatTextView) rootView.findViewById(id);
      if (tvExitMessage == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      AppCompatTextView tvUserName = (AppCompatTextView) rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.ufb_follow_button;
      // This id must hold the project's UserFollowButton class.
      UserFollowButton ufbFollowButton = (UserFollowButton) rootView.findViewById(id);
      if (ufbFollowButton == null) {
        break missingId;
      }

      id = R.id.v_dim_view;
      // No cast is applied, so any view under this id is accepted.
      View vDimView = rootView.findViewById(id);
      if (vDimView == null) {
        break missingId;
      }

      // This return is reached only after all eight lookups returned non-null.
      return new ShoppableLiveExitBinding(rootView, ivBlurView, ivCloseButton, ivUserImage,
          pbLoadingIndicator, tvExitMessage, tvUserName, ufbFollowButton, vDimView);
    }
    // For example, if the close button and the user name are both missing, the message names
    // iv_close_button, because it is looked up earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * parent must be non-null. The layout is attached to it during inflation, and bind then searches
   * it for the eight ids.
   */
  @NonNull
  public static ShoppableLiveExitBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_shoppablelive_exit, parent);
    return bind(parent);
  }
}
