/*
 * Binds an icon and two text views of the link layout. inflate attaches the layout's views to a
 * parent and binds against that parent. bind looks up icon, link and title in that order and
 * returns a binding only when all three exist; otherwise it throws with the first missing ID's
 * resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import app.ui.LayoutIds;
import app.ui.ViewIds;

public final class LinkBottomBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView link;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private, so every instance comes from bind with all three views present.
   */
  private LinkBottomBinding(@NonNull View rootView, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView link, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.link = link;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkBottomBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Required because the views are attached to parent and parent becomes the root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(LayoutIds.link_bottom, parent);
    return bind(parent);
  }

  @NonNull
  public static LinkBottomBinding bind(@NonNull View rootView) {
    int id;
    // If only title is missing, the search reaches the last check, id equals ViewIds.title, and
    // the exception names that ID.
    missingId: {
      id = ViewIds.icon;
      AppCompatImageView icon = (AppCompatImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.link;
      AppCompatTextView link = (AppCompatTextView) rootView.findViewById(id);
      if (link == null) {
        break missingId;
      }

      id = ViewIds.title;
      AppCompatTextView title = (AppCompatTextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new LinkBottomBinding(rootView, icon, link, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
