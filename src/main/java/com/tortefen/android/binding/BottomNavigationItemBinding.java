/*
 * Gives typed access to the badge, icon and text views of a bottom navigation item layout. inflate
 * adds the layout's views straight into the given parent and then hands that parent to bind. bind
 * looks up the three views by id beneath it and builds the binding only when all of them are
 * found; otherwise it throws a NullPointerException naming the first missing id. The fields are
 * final and are set once in the private constructor.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.ui.component.CountBadgeView;

import java.util.Objects;

public final class BottomNavigationItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CountBadgeView badge;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemText;

  private BottomNavigationItemBinding(@NonNull View rootView, @NonNull CountBadgeView badge,
      @NonNull ImageView itemIcon, @NonNull TextView itemText) {
    this.rootView = rootView;
    this.badge = badge;
    this.itemIcon = itemIcon;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomNavigationItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // This two-argument form attaches the inflated views to parent, so the lookups in bind run
    // over parent's whole subtree.
    inflater.inflate(R.layout.view_bottom_navigation_item, parent);
    return bind(parent);
  }

  @NonNull
  public static BottomNavigationItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.badge;
      CountBadgeView badge = rootView.findViewById(id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.itemIcon;
      ImageView itemIcon = rootView.findViewById(id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.itemText;
      TextView itemText = rootView.findViewById(id);
      if (itemText == null) {
        break missingId;
      }

      return new BottomNavigationItemBinding(rootView, badge, itemIcon, itemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
