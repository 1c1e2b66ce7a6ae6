/*
 * View binding for the dialog_earth_day_event layout, exposing a ConstraintLayout root and seven
 * typed child views. Only the three-argument inflate is offered, so callers always pass a parent,
 * which may be null, and whether to attach. inflate hands the new root to bind. bind looks up the
 * children in constructor order and throws a NullPointerException with the first missing ID's
 * resource name; on success every field is non-null.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

public final class DialogEarthDayEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cancelButton;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout shareButton;

  @NonNull
  public final LinearLayout shareButtonLabel;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Receives views that bind has already checked; the constructor itself checks nothing.
   */
  private DialogEarthDayEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cancelButton, @NonNull AppCompatTextView description,
      @NonNull AppCompatImageView logo, @NonNull ProgressBar progressBar,
      @NonNull FrameLayout shareButton, @NonNull LinearLayout shareButtonLabel,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.description = description;
    this.logo = logo;
    this.progressBar = progressBar;
    this.shareButton = shareButton;
    this.shareButtonLabel = shareButtonLabel;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEarthDayEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned View is the layout root itself and not the parent.
    View root = inflater.inflate(R.layout.dialog_earth_day_event, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEarthDayEventBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each findViewById result is cast to the local's type, so a view found under the right ID but
    // of another class throws ClassCastException instead of being reported as missing.
    missingId: {
      id = R.id.cancelButton;
      AppCompatTextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      // Lookups stop at the first null: if logo is missing, progressBar, shareButton,
      // shareButtonLabel and title are never searched.
      id = R.id.logo;
      AppCompatImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.shareButton;
      FrameLayout shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.shareButtonLabel;
      LinearLayout shareButtonLabel = rootView.findViewById(id);
      if (shareButtonLabel == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new DialogEarthDayEventBinding((ConstraintLayout) rootView, cancelButton, description,
          logo, progressBar, shareButton, shareButtonLabel, title);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
