/*
 * Binds the medium category shortcut layout: an image, a label and a badge text view. inflate
 * requires a non-null parent, adds the layout's views to it and binds against parent, which
 * getRoot then returns. bind resolves image, label and badge in that order. A missing one ends in
 * a NullPointerException carrying its resource name.
 */
package com.tortefen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.tortefen.android.R;
import java.util.Objects;

/**
 * Binds view_category_shortcut_item_medium: image, label and badge of a category shortcut.
 */
public final class ViewCategoryShortcutItemMediumBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final AppCompatTextView badge;

  private ViewCategoryShortcutItemMediumBinding(@NonNull View rootView, @NonNull AppCompatImageView image, @NonNull AppCompatTextView label, @NonNull AppCompatTextView badge) {
    this.rootView = rootView;
    this.image = image;
    this.label = label;
    this.badge = badge;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCategoryShortcutItemMediumBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Throws a NullPointerException with message "parent" before any inflation when parent is
    // null.
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent this attaches the views to it; the return value is dropped and parent
    // serves as the root.
    inflater.inflate(R.layout.view_category_shortcut_item_medium, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCategoryShortcutItemMediumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.label;
      AppCompatTextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.badge;
      AppCompatTextView badge = rootView.findViewById(id);
      if (badge == null) {
        break missingId;
      }

      return new ViewCategoryShortcutItemMediumBinding(rootView, image, label, badge);
    }
    // Example: image and label found but badge absent leaves id at R.id.badge for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
