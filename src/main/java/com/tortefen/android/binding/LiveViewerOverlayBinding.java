package com.tortefen.android.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

/**
 * Offers only bind, so the views must already sit under rootView; the root is kept as a plain View
 * and never cast.
 */
public final class LiveViewerOverlayBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Group viewerCountGroup;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatImageView eyeIcon;

  @NonNull
  public final AppCompatImageView liveBadge;

  @NonNull
  public final AppCompatImageView shareButton;

  @NonNull
  public final AppCompatImageView streamerProfileImage;

  @NonNull
  public final AppCompatTextView liveTitle;

  @NonNull
  public final AppCompatTextView streamerName;

  @NonNull
  public final AppCompatTextView viewerCount;

  @NonNull
  public final View shoppableHeaderBackground;

  private LiveViewerOverlayBinding(@NonNull View rootView, @NonNull Group viewerCountGroup,
      @NonNull AppCompatImageView closeButton, @NonNull AppCompatImageView eyeIcon,
      @NonNull AppCompatImageView liveBadge, @NonNull AppCompatImageView shareButton,
      @NonNull AppCompatImageView streamerProfileImage, @NonNull AppCompatTextView liveTitle,
      @NonNull AppCompatTextView streamerName, @NonNull AppCompatTextView viewerCount,
      @NonNull View shoppableHeaderBackground) {
    this.rootView = rootView;
    this.viewerCountGroup = viewerCountGroup;
    this.closeButton = closeButton;
    this.eyeIcon = eyeIcon;
    this.liveBadge = liveBadge;
    this.shareButton = shareButton;
    this.streamerProfileImage = streamerProfileImage;
    this.liveTitle = liveTitle;
    this.streamerName = streamerName;
    this.viewerCount = viewerCount;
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
      // The Group is found by id like any child view and must really be a Group, or the assignment
      // throws ClassCastException.
      id = R.id.g_viewer_count_views;
      Group viewerCountGroup = rootView.findViewById(id);
      if (viewerCountGroup == null) {
        break missingId;
      }

      // AdvertisementUiBinding reads this same id and v_shoppable_video_header_bg; findViewById
      // returns the first match under rootView, so only one view per id can be bound.
      id = R.id.iv_close_button;
      AppCompatImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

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
      AppCompatImageView shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.iv_streamer_profile_image;
      AppCompatImageView streamerProfileImage = rootView.findViewById(id);
      if (streamerProfileImage == null) {
        break missingId;
      }

      id = R.id.tv_live_title;
      AppCompatTextView liveTitle = rootView.findViewById(id);
      if (liveTitle == null) {
        break missingId;
      }

      id = R.id.tv_streamer_name;
      AppCompatTextView streamerName = rootView.findViewById(id);
      if (streamerName == null) {
        break missingId;
      }

      // All ten views are required; the first one missing stops binding and its id name goes into
      // the exception.
      id = R.id.tv_viewer_count;
      AppCompatTextView viewerCount = rootView.findViewById(id);
      if (viewerCount == null) {
        break missingId;
      }

      id = R.id.v_shoppable_video_header_bg;
      View shoppableHeaderBackground = rootView.findViewById(id);
      if (shoppableHeaderBackground == null) {
        break missingId;
      }

      // rootView is passed uncast, so any view type can serve as the root here.
      return new LiveViewerOverlayBinding(rootView, viewerCountGroup, closeButton, eyeIcon,
          liveBadge, shareButton, streamerProfileImage, liveTitle, streamerName, viewerCount,
          shoppableHeaderBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
