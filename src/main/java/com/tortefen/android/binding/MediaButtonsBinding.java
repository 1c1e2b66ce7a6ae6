/*
 * Binds a pair of media buttons, photo and video, each with a clickable button view, an icon and a
 * label, separated by a divider under a ConstraintLayout root. There is no inflate method, so the
 * views must already exist and the caller calls bind. StyleFormCardBinding does this with the view
 * it finds under its media buttons container id. bind checks the seven ids in order and throws,
 * naming the first one with no view.
 */
package com.tortefen.android.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

public final class MediaButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View buttonDivider;

  /**
   * The buttons and the divider are typed only as View, so any widget type can back these ids
   * without a cast failure.
   */
  @NonNull
  public final View photoButton;

  @NonNull
  public final AppCompatImageView photoIcon;

  @NonNull
  public final AppCompatTextView photoLabel;

  @NonNull
  public final View videoButton;

  @NonNull
  public final AppCompatImageView videoIcon;

  @NonNull
  public final AppCompatTextView videoLabel;

  private MediaButtonsBinding(@NonNull ConstraintLayout rootView, @NonNull View buttonDivider,
      @NonNull View photoButton, @NonNull AppCompatImageView photoIcon,
      @NonNull AppCompatTextView photoLabel, @NonNull View videoButton,
      @NonNull AppCompatImageView videoIcon, @NonNull AppCompatTextView videoLabel) {
    this.rootView = rootView;
    this.buttonDivider = buttonDivider;
    this.photoButton = photoButton;
    this.photoIcon = photoIcon;
    this.photoLabel = photoLabel;
    this.videoButton = videoButton;
    this.videoIcon = videoIcon;
    this.videoLabel = videoLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaButtonsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.buttonDivider;
      View buttonDivider = rootView.findViewById(id);
      if (buttonDivider == null) {
        break missingId;
      }

      id = R.id.photoButton;
      View photoButton = rootView.findViewById(id);
      if (photoButton == null) {
        break missingId;
      }

      id = R.id.photoIcon;
      AppCompatImageView photoIcon = rootView.findViewById(id);
      if (photoIcon == null) {
        break missingId;
      }

      id = R.id.photoLabel;
      AppCompatTextView photoLabel = rootView.findViewById(id);
      if (photoLabel == null) {
        break missingId;
      }

      id = R.id.videoButton;
      View videoButton = rootView.findViewById(id);
      if (videoButton == null) {
        break missingId;
      }

      id = R.id.videoIcon;
      AppCompatImageView videoIcon = rootView.findViewById(id);
      if (videoIcon == null) {
        break missingId;
      }

      id = R.id.videoLabel;
      AppCompatTextView videoLabel = rootView.findViewById(id);
      if (videoLabel == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup succeeds. A complete subtree
      // under a root of another type therefore fails with ClassCastException rather than the
      // missing-view error.
      return new MediaButtonsBinding((ConstraintLayout) rootView, buttonDivider, photoButton,
          photoIcon, photoLabel, videoButton, videoIcon, videoLabel);
    }
    // For example, with photoLabel absent the break leaves id at R.id.photoLabel, and the
    // videoButton, videoIcon and videoLabel lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
