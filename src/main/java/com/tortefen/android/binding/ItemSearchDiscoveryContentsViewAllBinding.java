/*
 * Binds the icon and text of the search-discovery "view all" item. Unlike a binding with its own
 * root, its inflate adds the layout's views straight into parent and then binds parent itself. So
 * getRoot returns that parent, typed only as View.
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

import java.util.Objects;

public final class ItemSearchDiscoveryContentsViewAllBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView text;

  private ItemSearchDiscoveryContentsViewAllBinding(@NonNull View rootView,
      @NonNull AppCompatImageView icon, @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required: requireNonNull throws a NullPointerException with the message "parent"
   * before anything is inflated. The two-argument inflate attaches to parent and returns parent,
   * so bind then searches parent's whole subtree for icon and text.
   */
  @NonNull
  public static ItemSearchDiscoveryContentsViewAllBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.item_search_discovery_contents_view_all, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemSearchDiscoveryContentsViewAllBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // rootView is stored uncast because the root may be any View, such as the caller's own
      // parent.
      return new ItemSearchDiscoveryContentsViewAllBinding(rootView, icon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
