/*
 * Inflates or wraps the brand-add row layout and exposes its brandLabel text view. inflate puts
 * the layout's views into parent and then binds parent itself, so getRoot returns the parent, not
 * a new view.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

/**
 * A view binding class for the layout {@code R.layout.view_brand_search_add_item}, merged into its parent: the row that adds the typed brand.
 */
public final class ViewBrandSearchAddItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView brandLabel;

  private ViewBrandSearchAddItemBinding(@NonNull View rootView, @NonNull TextView brandLabel) {
    this.rootView = rootView;
    this.brandLabel = brandLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBrandSearchAddItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // With a non-null parent this two-argument inflate attaches the inflated content to parent,
    // which is why no separate addView call follows.
    inflater.inflate(R.layout.view_brand_search_add_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewBrandSearchAddItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.brandLabel;
      TextView brandLabel = rootView.findViewById(id);
      // A missing label ends in a NullPointerException naming R.id.brandLabel.
      if (brandLabel == null) {
        break missingId;
      }

      return new ViewBrandSearchAddItemBinding(rootView, brandLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
