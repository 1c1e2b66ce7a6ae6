/*
 * Wraps a brand search add-item layout in a ViewBinding that holds typed references to its label
 * text and plus icon. inflate adds the layout's views into a parent the caller supplies, then
 * calls bind on that parent, so the parent itself becomes the binding root. bind can also be
 * called alone on any view whose subtree already holds both ids.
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

public final class BrandSearchAddItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView brandLabel;

  @NonNull
  public final AppCompatImageView plusIcon;

  private BrandSearchAddItemBinding(@NonNull View rootView,
      @NonNull AppCompatTextView brandLabel, @NonNull AppCompatImageView plusIcon) {
    this.rootView = rootView;
    this.brandLabel = brandLabel;
    this.plusIcon = plusIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandSearchAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent cannot be null here. The two-argument inflate attaches the new views to it, and
    // bind then searches it and returns it as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_brand_search_add_item, parent);
    return bind(parent);
  }

  @NonNull
  public static BrandSearchAddItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so after a break it still names the view that failed. A
    // missing brandLabel is reported before plusIcon is ever checked.
    missingId: {
      id = R.id.brandLabel;
      AppCompatTextView brandLabel = rootView.findViewById(id);
      if (brandLabel == null) {
        break missingId;
      }

      id = R.id.plusIcon;
      AppCompatImageView plusIcon = rootView.findViewById(id);
      if (plusIcon == null) {
        break missingId;
      }

      return new BrandSearchAddItemBinding(rootView, brandLabel, plusIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
