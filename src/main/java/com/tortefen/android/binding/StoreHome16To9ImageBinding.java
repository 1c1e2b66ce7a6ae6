/*
 * Wraps the single image view of the view_store_home_16_to_9_image layout. bind fails with a
 * NullPointerException naming the id if that view is absent. inflate adds the layout's views to a
 * parent and binds that parent as the root.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

import java.util.Objects;

/**
 * A view binding class for the layout {@code R.layout.view_store_home_16_to_9_image}.
 */
public final class StoreHome16To9ImageBinding implements ViewBinding {
  /**
   * The main root view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView imageView;

  private StoreHome16To9ImageBinding(@NonNull View rootView, @NonNull AppCompatImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * With only one lookup, the labeled block exits either through the constructor return or
   * straight into the throw below.
   */
  @NonNull
  public static StoreHome16To9ImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the view that is missing.
    int id;
    missingId: {
      id = R.id.imageView;
      AppCompatImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      return new StoreHome16To9ImageBinding(rootView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static StoreHome16To9ImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The image view is found by searching parent, which should hold no other view with the
    // imageView id, because findViewById stops at its first match.
    inflater.inflate(R.layout.view_store_home_16_to_9_image, parent);
    return bind(parent);
  }
}
