/*
 * Binds the hidden feeds menu item layout to its new-badge image and its title text. bind resolves
 * newBadge first and then title, and throws for whichever is missing first. inflate adds the
 * layout's views to the given parent and binds against that parent.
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

import java.util.Objects;

public final class ItemFeedsHiddenMenuBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView newBadge;

  @NonNull
  public final TextView title;

  private ItemFeedsHiddenMenuBinding(@NonNull View rootView, @NonNull ImageView newBadge,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.newBadge = newBadge;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A newBadge that is missing is reported even when title is also missing, because newBadge is
   * looked up first.
   */
  @NonNull
  public static ItemFeedsHiddenMenuBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.newBadge;
      // Any ImageView subclass under this id passes the cast.
      ImageView newBadge = (ImageView) rootView.findViewById(id);
      if (newBadge == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ItemFeedsHiddenMenuBinding(rootView, newBadge, title);
    }
    // getResourceName converts the failing id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * parent must be non-null. It receives the inflated views, and bind then runs on it.
   */
  @NonNull
  public static ItemFeedsHiddenMenuBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.item_feeds_hidden_menu, parent);
    return bind(parent);
  }
}
