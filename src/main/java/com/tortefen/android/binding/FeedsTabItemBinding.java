/*
 * Gives typed access to a feeds tab item's title text and its new badge image. inflate places the
 * layout's views under the given parent and binds against that parent, so getRoot returns the
 * caller's own view group. bind alone works on any view that already contains both ids.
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

public final class FeedsTabItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView newBadge;

  @NonNull
  public final TextView title;

  private FeedsTabItemBinding(@NonNull View rootView, @NonNull ImageView newBadge,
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

  @NonNull
  public static FeedsTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This is checked explicitly because the annotation is not enforced at runtime, and inflate
    // must add into a real parent to have something to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.item_feeds_tab, parent);
    return bind(parent);
  }

  @NonNull
  public static FeedsTabItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.newBadge;
      ImageView newBadge = rootView.findViewById(id);
      if (newBadge == null) {
        break missingId;
      }

      // This is reached only when newBadge was found, so if both views are absent the error names
      // newBadge.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new FeedsTabItemBinding(rootView, newBadge, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
