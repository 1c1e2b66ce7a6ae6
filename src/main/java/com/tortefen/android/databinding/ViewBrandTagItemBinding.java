/*
 * Binds the brand tag item layout, whose brand and category labels are inflated straight into a
 * caller-supplied parent. inflate adds the layout's views to parent and binds against parent
 * itself, so getRoot returns that parent. bind looks up both labels and throws naming the first
 * one absent.
 */
package com.tortefen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.tortefen.android.R;
import java.util.Objects;

/**
 * Binds view_brand_tag_item: a brand name and its category.
 */
public final class ViewBrandTagItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView brandLabel;

  @NonNull
  public final AppCompatTextView categoryLabel;

  private ViewBrandTagItemBinding(@NonNull View rootView, @NonNull AppCompatTextView brandLabel, @NonNull AppCompatTextView categoryLabel) {
    this.rootView = rootView;
    this.brandLabel = brandLabel;
    this.categoryLabel = categoryLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBrandTagItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to parent because parent is non-null, so the layout's
    // views become children of parent.
    inflater.inflate(R.layout.view_brand_tag_item, parent);
    // parent is the root here, so findViewById searches everything under parent, including views
    // it held before this inflation.
    return bind(parent);
  }

  @NonNull
  public static ViewBrandTagItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.brandLabel;
      AppCompatTextView brandLabel = rootView.findViewById(id);
      if (brandLabel == null) {
        break missingId;
      }

      id = R.id.categoryLabel;
      AppCompatTextView categoryLabel = rootView.findViewById(id);
      if (categoryLabel == null) {
        break missingId;
      }

      return new ViewBrandTagItemBinding(rootView, brandLabel, categoryLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
