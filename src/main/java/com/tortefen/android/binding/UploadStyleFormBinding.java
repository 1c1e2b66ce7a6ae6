/*
 * Wraps the upload-style-form activity layout: a ConstraintLayout root that holds a ProgressBar
 * and a StyleFormCardView. Both inflate overloads end in bind. bind looks up the two children,
 * reuses the root for the container field, and throws NullPointerException naming any missing id.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.android.feature.upload.StyleFormCardView;

public final class UploadStyleFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final StyleFormCardView styleFormCard;

  private UploadStyleFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout container,
      @NonNull StyleFormCardView styleFormCard) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.container = container;
    this.styleFormCard = styleFormCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadStyleFormBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadStyleFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below rather than by the inflater. With attachToParent
    // true, a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_upload_style_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadStyleFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The root layout doubles as the container view.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // container already holds the root cast above, so a root that is not a ConstraintLayout
      // throws ClassCastException before this lookup runs.
      id = R.id.styleFormCard;
      StyleFormCardView styleFormCard = rootView.findViewById(id);
      if (styleFormCard == null) {
        break missingId;
      }

      // container and getRoot() refer to the same object, so a change made through either affects
      // the same view.
      return new UploadStyleFormBinding((ConstraintLayout) rootView, progressBar, container,
          styleFormCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
