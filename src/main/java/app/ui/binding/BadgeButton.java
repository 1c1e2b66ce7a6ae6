/*
 * Wraps a layout's badge text, icon image and label text in typed, non-null fields. bind looks up
 * each view under a given root and fails on the first one that is absent. inflate adds the
 * layout's views to a parent and then binds that parent, so getRoot returns the parent itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import app.ui.LayoutIds;
import app.ui.ViewIds;

import java.util.Objects;

public final class BadgeButton implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final AppCompatTextView badge;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView label;

  private BadgeButton(@NonNull View root, @NonNull AppCompatTextView badge,
      @NonNull AppCompatImageView icon, @NonNull AppCompatTextView label) {
    this.root = root;
    this.badge = badge;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static BadgeButton bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so the error can name the missing view.
    int id;
    // Lookups run in the order badge, icon, label. A null result breaks out of this block with id
    // still set, so only the first absent view is named, even if several are missing.
    missingId: {
      id = ViewIds.badge;
      AppCompatTextView badge = rootView.findViewById(id);
      if (badge == null) {
        break missingId;
      }

      id = ViewIds.icon;
      AppCompatImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.label;
      AppCompatTextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      return new BadgeButton(rootView, badge, icon, label);
    }
    // getResourceName turns the int id into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BadgeButton inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Passing parent as root with no attach flag attaches the inflated views to it. That is why
    // parent, rather than the returned view, is bound below.
    inflater.inflate(LayoutIds.view_button_h64_rounded_square, parent);
    return BadgeButton.bind(parent);
  }
}
