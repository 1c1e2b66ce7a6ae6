/*
 * Binds a photo-select item whose root is a ConstraintLayout containing a GlideImageView, a text
 * selection indicator and an overlay view. There is no inflate method, so callers inflate the
 * layout themselves and pass its root to bind. bind finds the three children by ID, photo first,
 * and throws a NullPointerException naming the first ID it cannot find.
 */
package com.tortefen.android.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.android.widget.imageview.GlideImageView;

/**
 * Instances come only from bind, because the constructor is private; every field is non-null once
 * the binding is built.
 */
public final class PhotoSelectItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GlideImageView photo;

  @NonNull
  public final AppCompatTextView selectIndicator;

  @NonNull
  public final View selectIndicatorLayer;

  private PhotoSelectItemBinding(@NonNull ConstraintLayout rootView, @NonNull GlideImageView photo,
      @NonNull AppCompatTextView selectIndicator, @NonNull View selectIndicatorLayer) {
    this.rootView = rootView;
    this.photo = photo;
    this.selectIndicator = selectIndicator;
    this.selectIndicatorLayer = selectIndicatorLayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoSelectItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.photo;
      GlideImageView photo = rootView.findViewById(id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.selectIndicator;
      AppCompatTextView selectIndicator = rootView.findViewById(id);
      if (selectIndicator == null) {
        break missingId;
      }

      id = R.id.selectIndicatorLayer;
      View selectIndicatorLayer = rootView.findViewById(id);
      if (selectIndicatorLayer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three lookups succeed, so a missing
      // child is reported before a wrong root type can cause a ClassCastException.
      return new PhotoSelectItemBinding((ConstraintLayout) rootView, photo, selectIndicator,
          selectIndicatorLayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
