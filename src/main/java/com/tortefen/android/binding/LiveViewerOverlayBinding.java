/*
 * Binds an already inflated live-viewer overlay: close and share buttons, a streamer image and
 * name, a title, a live badge, an eye icon, a viewer count, a constraint Group and a header
 * background. Only bind is provided, so the caller supplies a root view from its own inflation.
 * bind resolves ten children in a fixed order and either returns the binding or throws naming the
 * first id it could not find. The root is kept as a plain View, so no root type is required.
 */
package com.tortefen.android.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

public final class LiveViewerOverlayBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * A ConstraintLayout Group applies visibility and elevation to the views it references, so
   * toggling it changes several views at once.
   */
  @NonNull
  public final Group gViewerCountViews;

  @NonNull
  public final AppCompatImageView ivCloseButton;

  @NonNull
  public final AppCompatImageView eyeIcon;

  @NonNull
  public final AppCompatImageView liveBadge;

  @NonNull
  public final AppCompatImageView ivShareButton;

  @NonNull
  public final AppCompatImageView ivStreamerProfileImage;

  @NonNull
  public final AppCompatTextView tvLiveTitle;

  @NonNull
  public final AppCompatTextView tvStreamerName;

  @NonNull
  public final AppCompatTextView tvViewerCount;

  @NonNull
  public final View shoppableHeaderBackground;

  private LiveViewerOverlayBinding(@NonNull View rootView, @NonNull Group gViewerCountViews,
      @NonNull AppCompatImageView ivCloseButton, @NonNull AppCompatImageView eyeIcon,
      @NonNull AppCompatImageView liveBadge, @NonNull AppCompatImageView ivShareButton,
      @NonNull AppCompatImageView ivStreamerProfileImage, @NonNull AppCompatTextView tvLiveTitle,
      @NonNull AppCompatTextView tvStreamerName, @NonNull AppCompatTextView tvViewerCount,
      @NonNull View shoppableHeaderBackground) {
    this.rootView = rootView;
    this.gViewerCountViews = gViewerCountViews;
    this.ivCloseButton = ivCloseButton;
    this.eyeIcon = eyeIcon;
    this.liveBadge = liveBadge;
    this.ivShareButton = ivShareButton;
    this.ivStreamerProfileImage = ivStreamerProfileImage;
    this.tvLiveTitle = tvLiveTitle;
    this.tvStreamerName = tvStreamerName;
    this.tvViewerCount = tvViewerCount;
    this.shoppableHeaderBackground = shoppableHeaderBackground;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveViewerOverlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.g_viewer_count_views;
      Group gViewerCountViews = rootView.findViewById(id);
      if (gViewerCountViews == null) {
        break missingId;
      }

      // AdvertisementUiBinding looks up the same two ids, iv_close_button here and
      // v_shoppable_video_header_bg below.
      id = R.id.iv_close_button;
      AppCompatImageView ivCloseButton = rootView.findViewById(id);
      if (ivCloseButton == null) {
        break missingId;
      }

      // Some field names differ from their ids: iv_ic_eye binds to eyeIcon, iv_live_badge to
      // liveBadge, and v_shoppable_video_header_bg to shoppableHeaderBackground, so search the
      // layout by id, not by field name.
      id = R.id.iv_ic_eye;
      AppCompatImageView eyeIcon = rootView.findViewById(id);
      if (eyeIcon == null) {
        break missingId;
      }

      id = R.id.iv_live_badge;
      AppCompatImageView liveBadge = rootView.findViewById(id);
      if (liveBadge == null) {
        break missingId;
      }

      id = R.id.iv_share_button;
      AppCompatImageView ivShareButton = rootView.findViewById(id);
      if (ivShareButton == null) {
        break missingId;
      }

      id = R.id.iv_streamer_profile_image;
      AppCompatImageView ivStreamerProfileImage = rootView.findViewById(id);
      if (ivStreamerProfileImage == null) {
        break missingId;
      }

      id = R.id.tv_live_title;
      AppCompatTextView tvLiveTitle = rootView.findViewById(id);
      if (tvLiveTitle == null) {
        break missingId;
      }

      id = R.id.tv_streamer_name;
      AppCompatTextView tvStreamerName = rootView.findViewById(id);
      if (tvStreamerName == null) {
        break missingId;
      }

      id = R.id.tv_viewer_count;
      AppCompatTextView tvViewerCount = rootView.findViewById(id);
      if (tvViewerCount == null) {
        break missingId;
      }

      id = R.id.v_shoppable_video_header_bg;
      View shoppableHeaderBackground = rootView.findViewById(id);
      if (shoppableHeaderBackground == null) {
        break missingId;
      }

      // All ten lookups must succeed before the binding exists. A view found under the right id
      // but of another class throws ClassCastException at its assignment instead.
      return new LiveViewerOverlayBinding(rootView, gViewerCountViews, ivCloseButton, eyeIcon,
          liveBadge, ivShareButton, ivStreamerProfileImage, tvLiveTitle, tvStreamerName, tvViewerCount,
          shoppableHeaderBackground);
    }
    // With several ids missing, only the first in lookup order is reported. For example, if both
    // tv_live_title and tv_viewer_count are absent, the message names tv_live_title, and restoring
    // it may reveal the next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
