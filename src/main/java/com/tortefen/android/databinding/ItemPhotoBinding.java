/*
 * Binds the photo item layout: an image view, a plain View used as a selection layer, and a text
 * view for the selection indicator, all under a ConstraintLayout root. inflate creates the item
 * unattached, adds it to parent only when attachToParent is true, and calls bind. bind finds
 * photo, then the layer, then the indicator, and throws naming the first that is missing.
 */
package com.tortefen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.tortefen.android.R;

/**
 * Binds item_photo: a photo cell with its selection layer and selection-order indicator.
 */
public final class ItemPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView photo;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View selectIndicatorLayer;

  @NonNull
  public final AppCompatTextView selectIndicator;

  private ItemPhotoBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView photo, @NonNull View selectIndicatorLayer, @NonNull AppCompatTextView selectIndicator) {
    this.rootView = rootView;
    this.photo = photo;
    this.selectIndicatorLayer = selectIndicatorLayer;
    this.selectIndicator = selectIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_photo, parent, false);
    // parent must be non-null on this path, because addView is invoked on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out of this block with id still set to the lookup that failed.
    missingId: {
      id = R.id.photo;
      AppCompatImageView photo = rootView.findViewById(id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.selectIndicatorLayer;
      View selectIndicatorLayer = rootView.findViewById(id);
      if (selectIndicatorLayer == null) {
        break missingId;
      }

      id = R.id.selectIndicator;
      AppCompatTextView selectIndicator = rootView.findViewById(id);
      if (selectIndicator == null) {
        break missingId;
      }

      // The binding is built only after all three lookups passed, so every public field is
      // non-null.
      return new ItemPhotoBinding((ConstraintLayout) rootView, photo, selectIndicatorLayer, selectIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
