/*
 * Binds the four views of view_selected_media_item: two image views, a text view and a plain view.
 * The fields stay fixed for the object's lifetime. inflate attaches the layout to the given parent
 * and binds against that parent, so getRoot returns the caller's container. bind looks the IDs up
 * in field order and throws on the first one it cannot find.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

public final class SelectedMediaItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatTextView label;

  /**
   * Typed as plain View, so any View subclass under this ID passes bind.
   */
  @NonNull
  public final View overlayStyleTopGradation;

  @NonNull
  public final AppCompatImageView thumbnail;

  private SelectedMediaItemBinding(@NonNull View rootView, @NonNull AppCompatImageView close,
      @NonNull AppCompatTextView label, @NonNull View overlayStyleTopGradation,
      @NonNull AppCompatImageView thumbnail) {
    this.rootView = rootView;
    this.close = close;
    this.label = label;
    this.overlayStyleTopGradation = overlayStyleTopGradation;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectedMediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull does not stop null at runtime, so a null parent is rejected here with the message
    // parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches into a non-null root, so the layout's views end up inside
    // parent; the returned view is not kept.
    inflater.inflate(R.layout.view_selected_media_item, parent);
    // Binding parent means findViewById searches everything under it, so if parent holds several
    // of these items, the first close, label, overlay and thumbnail views in traversal order are
    // the ones bound.
    return bind(parent);
  }

  @NonNull
  public static SelectedMediaItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by name.
    int id;
    // Lookups run close, label, overlayStyleTopGradation, thumbnail; e.g. if label is not found,
    // the error names label and thumbnail is never searched.
    missingId: {
      id = R.id.close;
      AppCompatImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.label;
      AppCompatTextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.overlayStyleTopGradation;
      View overlayStyleTopGradation = rootView.findViewById(id);
      if (overlayStyleTopGradation == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      AppCompatImageView thumbnail = rootView.findViewById(id);
      if (thumbnail == null) {
        break missingId;
      }

      return new SelectedMediaItemBinding(rootView, close, label, overlayStyleTopGradation,
          thumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
