/*
 * Binds the row layout of four medium shortcut items, each a CategoryShortcutItemMedium view.
 * inflate attaches the layout's views to a required parent and binds with parent as the root, so
 * getRoot returns parent. bind fetches item1 to item4 in order and throws on the first id it
 * cannot find, naming that id.
 */
package com.tortefen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.tortefen.android.R;
import com.tortefen.android.feature.shop.home.epoxy.CategoryShortcutItemMedium;
import java.util.Objects;

/**
 * Binds view_category_shortcuts_row_4_items: four medium shortcut items.
 */
public final class ViewCategoryShortcutsRow4ItemsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CategoryShortcutItemMedium item1;

  @NonNull
  public final CategoryShortcutItemMedium item2;

  @NonNull
  public final CategoryShortcutItemMedium item3;

  @NonNull
  public final CategoryShortcutItemMedium item4;

  private ViewCategoryShortcutsRow4ItemsBinding(@NonNull View rootView, @NonNull CategoryShortcutItemMedium item1, @NonNull CategoryShortcutItemMedium item2, @NonNull CategoryShortcutItemMedium item3, @NonNull CategoryShortcutItemMedium item4) {
    this.rootView = rootView;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCategoryShortcutsRow4ItemsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument form attaches to parent since parent is non-null here; the returned view is
    // not kept.
    inflater.inflate(R.layout.view_category_shortcuts_row_4_items, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCategoryShortcutsRow4ItemsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A view with this id but of another class causes a ClassCastException at this assignment,
      // not the missing-view error.
      id = R.id.item1;
      CategoryShortcutItemMedium item1 = rootView.findViewById(id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item2;
      CategoryShortcutItemMedium item2 = rootView.findViewById(id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item3;
      CategoryShortcutItemMedium item3 = rootView.findViewById(id);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.item4;
      CategoryShortcutItemMedium item4 = rootView.findViewById(id);
      if (item4 == null) {
        break missingId;
      }

      return new ViewCategoryShortcutsRow4ItemsBinding(rootView, item1, item2, item3, item4);
    }
    // Example: item1 to item3 found but item4 missing leaves id at R.id.item4, whose resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
