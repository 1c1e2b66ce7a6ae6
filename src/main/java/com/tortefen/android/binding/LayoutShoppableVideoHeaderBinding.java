/*
 * Looks up the header's eight child views under a given root and wraps them, together with the
 * root, in one immutable holder. bind searches for each view in a fixed order and builds the
 * binding only when all are found; otherwise it names the first missing id in a
 * NullPointerException. The private constructor just stores what bind found, and getRoot hands
 * back the same root view that was passed in.
 */
package com.tortefen.android.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

/**
 * Typed references to the live video header (R.layout.layout_shoppable_video_header), which the
 * live screen's layout includes: viewer count, streamer, title, badge, share and close buttons.
 */
public final class LayoutShoppableVideoHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * A ConstraintLayout Group: setting its visibility applies to all views it references, so they
   * toggle as one.
   */
  @NonNull
  public final Group gViewerCountViews;

  @NonNull
  public final AppCompatImageView ivCloseButton;

  @NonNull
  public final AppCompatImageView ivLiveBadge;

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

  private LayoutShoppableVideoHeaderBinding(@NonNull View rootView, @NonNull Group gViewerCountViews,
      @NonNull AppCompatImageView ivCloseButton, @NonNull AppCompatImageView ivLiveBadge,
      @NonNull AppCompatImageView ivShareButton, @NonNull AppCompatImageView ivStreamerProfileImage,
      @NonNull AppCompatTextView tvLiveTitle, @NonNull AppCompatTextView tvStreamerName,
      @NonNull AppCompatTextView tvViewerCount) {
    this.rootView = rootView;
    this.gViewerCountViews = gViewerCountViews;
    this.ivCloseButton = ivCloseButton;
    this.ivLiveBadge = ivLiveBadge;
    this.ivShareButton = ivShareButton;
    this.ivStreamerProfileImage = ivStreamerProfileImage;
    this.tvLiveTitle = tvLiveTitle;
    this.tvStreamerName = tvStreamerName;
    this.tvViewerCount = tvViewerCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShoppableVideoHeaderBinding bind(@NonNull View rootView) {
    // Before each lookup id is set to that view's resource id, so when a lookup fails the code
    // after the block still knows which view was missing.
    int id;
    // Any break leaves this labeled block early and skips the return, so the code after the block
    // runs only when a view is missing.
    missingId: {
      id = R.id.g_viewer_count_views;
      Group gViewerCountViews = rootView.findViewById(id);
      if (gViewerCountViews == null) {
        break missingId;
      }

      id = R.id.iv_close_button;
      AppCompatImageView ivCloseButton = rootView.findViewById(id);
      if (ivCloseButton == null) {
        break missingId;
      }

      id = R.id.iv_live_badge;
      AppCompatImageView ivLiveBadge = rootView.findViewById(id);
      if (ivLiveBadge == null) {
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

      return new LayoutShoppableVideoHeaderBinding(rootView, gViewerCountViews, ivCloseButton,
          ivLiveBadge, ivShareButton, ivStreamerProfileImage, tvLiveTitle, tvStreamerName,
          tvViewerCount);
    }
    // For example, if iv_live_badge is absent, the first two lookups succeed, id holds
    // R.id.iv_live_badge, and getResourceName turns it into its full package:id/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
