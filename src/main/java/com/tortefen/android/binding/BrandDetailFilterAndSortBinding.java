/*
 * Binds the children of a filter-and-sort bar whose layout is inflated directly into a
 * caller-supplied ViewGroup, so the binding's root is that parent rather than a view of its own.
 * inflate adds the layout's views under the parent and passes the parent to bind. bind finds six
 * children by id in declaration order and throws NullPointerException on the first one that is
 * absent.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

import java.util.Objects;

public final class BrandDetailFilterAndSortBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout freeDeliveryButton;

  @NonNull
  public final ImageView freeDeliveryIcon;

  @NonNull
  public final TextView itemCount;

  @NonNull
  public final TextView sort;

  @NonNull
  public final LinearLayout sortButton;

  private BrandDetailFilterAndSortBinding(@NonNull View rootView, @NonNull View divider,
      @NonNull LinearLayout freeDeliveryButton, @NonNull ImageView freeDeliveryIcon,
      @NonNull TextView itemCount, @NonNull TextView sort, @NonNull LinearLayout sortButton) {
    this.rootView = rootView;
    this.divider = divider;
    this.freeDeliveryButton = freeDeliveryButton;
    this.freeDeliveryIcon = freeDeliveryIcon;
    this.itemCount = itemCount;
    this.sort = sort;
    this.sortButton = sortButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandDetailFilterAndSortBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The two-argument inflate attaches to the given root, and bind then uses that same root, so a
    // null parent is rejected here with the message parent.
    Objects.requireNonNull(parent, "parent");
    // The inflater's return value is dropped and bind searches from parent down, so each of these
    // ids must be unique within parent's whole subtree.
    inflater.inflate(R.layout.view_brand_detail_filter_and_sort, parent);
    return bind(parent);
  }

  @NonNull
  public static BrandDetailFilterAndSortBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first miss, and only that id reaches the message. If both sort and
    // sortButton are absent, the error names sort.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.freeDeliveryButton;
      LinearLayout freeDeliveryButton = rootView.findViewById(id);
      if (freeDeliveryButton == null) {
        break missingId;
      }

      id = R.id.freeDeliveryIcon;
      ImageView freeDeliveryIcon = rootView.findViewById(id);
      if (freeDeliveryIcon == null) {
        break missingId;
      }

      id = R.id.itemCount;
      TextView itemCount = rootView.findViewById(id);
      if (itemCount == null) {
        break missingId;
      }

      id = R.id.sort;
      TextView sort = rootView.findViewById(id);
      if (sort == null) {
        break missingId;
      }

      id = R.id.sortButton;
      LinearLayout sortButton = rootView.findViewById(id);
      if (sortButton == null) {
        break missingId;
      }

      // The root is kept as a plain View, so no cast or type check is made on it.
      return new BrandDetailFilterAndSortBinding(rootView, divider, freeDeliveryButton,
          freeDeliveryIcon, itemCount, sort, sortButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
