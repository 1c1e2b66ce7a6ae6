/*
 * Binds the row layout of five small shortcut items, each a CategoryShortcutItemSmall. inflate
 * requires a non-null parent, attaches the layout's views to it and binds with parent as the root.
 * bind resolves item1 to item5 in order and returns the binding only when all five exist.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.tortefen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.tortefen.android.R;
import com.tortefen.android.feature.shop.home.epoxy.CategoryShortcutItemSmall;
import java.util.Objects;

/**
 * Binds view_category_shortcuts_row_5_items: five small shortcut items.
 */
public final class ViewCategoryShortcutsRow5ItemsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CategoryShortcutItemSmall item1;

  @NonNull
  public final CategoryShortcutItemSmall item2;

  @NonNull
  public final CategoryShortcutItemSmall item3;

  @NonNull
  public final CategoryShortcutItemSmall item4;

  @NonNull
  public final CategoryShortcutItemSmall item5;

  private ViewCategoryShortcutsRow5ItemsBinding(@NonNull View rootView, @NonNull CategoryShortcutItemSmall item1, @NonNull CategoryShortcutItemSmall item2, @NonNull CategoryShortcutItemSmall item3, @NonNull CategoryShortcutItemSmall item4, @NonNull CategoryShortcutItemSmall item5) {
    this.rootView = rootView;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCategoryShortcutsRow5ItemsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails fast with message "parent", so a null parent never reaches the inflater.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_category_shortcuts_row_5_items, parent);
    // parent now contains the inflated views and is passed as the root; the item lookups search
    // its whole subtree.
    return bind(parent);
  }

  @NonNull
  public static ViewCategoryShortcutsRow5ItemsBinding bind(@NonNull View rootView) {
    // Set before each lookup so that on a break it identifies the view that was not found.
    int id;
    missingId: {
      id = R.id.item1;
      CategoryShortcutItemSmall item1 = rootView.findViewById(id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item2;
      CategoryShortcutItemSmall item2 = rootView.findViewById(id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item3;
      CategoryShortcutItemSmall item3 = rootView.findViewById(id);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.item4;
      CategoryShortcutItemSmall item4 = rootView.findViewById(id);
      if (item4 == null) {
        break missingId;
      }

      id = R.id.item5;
      CategoryShortcutItemSmall item5 = rootView.findViewById(id);
      if (item5 == null) {
        break missingId;
      }

      return new ViewCategoryShortcutsRow5ItemsBinding(rootView, item1, item2, item3, item4, item5);
    }
    // Example: item1 and item2 found, item3 missing: the later lookups never run and the message
    // names R.id.item3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
