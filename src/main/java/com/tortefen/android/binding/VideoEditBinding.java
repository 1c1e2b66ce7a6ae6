/*
 * Holds typed references to a video editing screen under a ConstraintLayout root: cancel, confirm,
 * crop, mute and playback controls, a title, a VideoTrimView and a TextureView. inflate builds the
 * layout without attaching it, adds it to the parent if asked, and then passes the root to bind.
 * bind resolves eight ids one after another and throws a NullPointerException naming the first
 * missing one. It accepts any view as root, but one that is not a ConstraintLayout fails at the
 * final cast.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.ui.component.VideoTrimView;

public final class VideoEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView cancelButton;

  @NonNull
  public final AppCompatTextView confirmButton;

  @NonNull
  public final AppCompatImageView cropButton;

  @NonNull
  public final AppCompatImageView muteButton;

  @NonNull
  public final AppCompatImageView playback;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final VideoTrimView videoTrimView;

  @NonNull
  public final TextureView videoView;

  private VideoEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView cancelButton, @NonNull AppCompatTextView confirmButton,
      @NonNull AppCompatImageView cropButton, @NonNull AppCompatImageView muteButton,
      @NonNull AppCompatImageView playback, @NonNull AppCompatTextView title,
      @NonNull VideoTrimView videoTrimView, @NonNull TextureView videoView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.cropButton = cropButton;
    this.muteButton = muteButton;
    this.playback = playback;
    this.title = title;
    this.videoTrimView = videoTrimView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so attachment happens only through the addView below. When
    // attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_video_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoEditBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cancelButton;
      AppCompatImageView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      // confirmButton is an AppCompatTextView while the other controls are image views. The layout
      // must declare a matching text widget under this id, or the assignment throws
      // ClassCastException.
      AppCompatTextView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.cropButton;
      AppCompatImageView cropButton = rootView.findViewById(id);
      if (cropButton == null) {
        break missingId;
      }

      id = R.id.muteButton;
      AppCompatImageView muteButton = rootView.findViewById(id);
      if (muteButton == null) {
        break missingId;
      }

      id = R.id.playback;
      AppCompatImageView playback = rootView.findViewById(id);
      if (playback == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.videoTrimView;
      // A view under videoTrimView that is not a VideoTrimView throws ClassCastException at the
      // assignment, before the null check.
      VideoTrimView videoTrimView = rootView.findViewById(id);
      if (videoTrimView == null) {
        break missingId;
      }

      id = R.id.videoView;
      // videoView is the last id checked, so it is reported as missing only when every earlier
      // view exists.
      TextureView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // The arguments match the constructor's field order, and the cast is the last step here that
      // can fail.
      return new VideoEditBinding((ConstraintLayout) rootView, cancelButton, confirmButton,
          cropButton, muteButton, playback, title, videoTrimView, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
