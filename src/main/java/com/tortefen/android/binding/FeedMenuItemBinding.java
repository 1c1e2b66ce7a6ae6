/*
 * Binds the item_feed_menu layout after inflating it directly into a caller-supplied parent, which
 * then acts as the root. inflate attaches the views to parent and calls bind on parent. bind looks
 * up the badge image and title text by ID and, if either is missing, throws, naming the first
 * absent ID.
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

public final class FeedMenuItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView newBadge;

  @NonNull
  public final AppCompatTextView title;

  private FeedMenuItemBinding(@NonNull View rootView, @NonNull AppCompatImageView newBadge,
      @NonNull AppCompatTextView title) {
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
  public static FeedMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front with the message "parent", because the layout is inflated
    // into parent and parent becomes the root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.item_feed_menu, parent);
    return bind(parent);
  }

  @NonNull
  public static FeedMenuItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.newBadge;
      AppCompatImageView newBadge = rootView.findViewById(id);
      if (newBadge == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // No cast is needed because the root is kept as a plain View, so any parent ViewGroup is
      // accepted.
      return new FeedMenuItemBinding(rootView, newBadge, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
