/*
 * View binding for the fragment_video_cover_select layout, holding a ConstraintLayout root and
 * seven typed child views, among them a TextureView, a HorizontalPickerView and a
 * VideoThumbnailsView. Only the three-argument inflate exists: it inflates without attaching,
 * attaches on request, and hands the root to bind. bind finds the children by ID in constructor
 * order and either builds the binding or throws a NullPointerException naming the first missing
 * ID.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.ui.component.HorizontalPickerView;
import com.tortefen.ui.component.VideoThumbnailsView;

public final class FragmentVideoCoverSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView cancelButton;

  @NonNull
  public final AppCompatImageView confirmButton;

  @NonNull
  public final HorizontalPickerView pickerView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final VideoThumbnailsView thumbnailsView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final TextureView videoView;

  /**
   * Receives only views that bind has confirmed non-null; it copies the references and checks
   * nothing.
   */
  private FragmentVideoCoverSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView cancelButton, @NonNull AppCompatImageView confirmButton,
      @NonNull HorizontalPickerView pickerView, @NonNull ProgressBar progress,
      @NonNull VideoThumbnailsView thumbnailsView, @NonNull AppCompatTextView title,
      @NonNull TextureView videoView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.pickerView = pickerView;
    this.progress = progress;
    this.thumbnailsView = thumbnailsView;
    this.title = title;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoCoverSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself, which bind needs as its
    // starting point.
    View root = inflater.inflate(R.layout.fragment_video_cover_select, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoCoverSelectBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // break missingId skips the return and lands on the error path, so nothing after the failed
    // lookup runs.
    missingId: {
      id = R.id.cancelButton;
      AppCompatImageView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      AppCompatImageView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.pickerView;
      HorizontalPickerView pickerView = rootView.findViewById(id);
      if (pickerView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.thumbnailsView;
      VideoThumbnailsView thumbnailsView = rootView.findViewById(id);
      if (thumbnailsView == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.videoView;
      // TextureView is the framework class; any other view class under videoView throws
      // ClassCastException on this assignment.
      TextureView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout for this cast to succeed.
      return new FragmentVideoCoverSelectBinding((ConstraintLayout) rootView, cancelButton,
          confirmButton, pickerView, progress, thumbnailsView, title, videoView);
    }
    // For example, if cancelButton through thumbnailsView are found but title is missing, id stays
    // at R.id.title, videoView is never looked up, and the message names title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
