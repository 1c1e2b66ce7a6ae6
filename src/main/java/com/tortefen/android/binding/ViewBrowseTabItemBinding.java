/*
 * Gives typed access to the badge image and title text of the view_browse_tab_item layout. inflate
 * puts its content straight into parent and binds against parent. bind finds the badge, then the
 * title, and throws naming the first one absent.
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

public final class ViewBrowseTabItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView newBadge;

  @NonNull
  public final TextView title;

  private ViewBrowseTabItemBinding(@NonNull View rootView, @NonNull ImageView newBadge,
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
  public static ViewBrowseTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Needed because the content is attached to parent and parent becomes the root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_browse_tab_item, parent);
    // Searches all of parent, so an earlier view there with the same ID could be matched.
    return bind(parent);
  }

  @NonNull
  public static ViewBrowseTabItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.newBadge;
      ImageView newBadge = rootView.findViewById(id);
      if (newBadge == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // No cast happens here, so the root stays whatever View was passed in.
      return new ViewBrowseTabItemBinding(rootView, newBadge, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
