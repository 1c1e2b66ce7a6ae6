/*
 * Binds a settings row of three AppCompatTextViews: label, newBadge and versionStatus. inflate
 * attaches the layout to the given parent and binds that parent, so getRoot returns the parent.
 * bind builds the binding only when all three ids are found, and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

import java.util.Objects;

public final class SettingsVersionItemBinding implements ViewBinding {
  /**
   * This is the view bind searched; after inflate it is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final AppCompatTextView newBadge;

  @NonNull
  public final AppCompatTextView versionStatus;

  private SettingsVersionItemBinding(@NonNull View rootView, @NonNull AppCompatTextView label,
      @NonNull AppCompatTextView newBadge, @NonNull AppCompatTextView versionStatus) {
    this.rootView = rootView;
    this.label = label;
    this.newBadge = newBadge;
    this.versionStatus = versionStatus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsVersionItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to parent, so no separate addView is needed before
    // binding.
    inflater.inflate(R.layout.view_settings_item_version, parent);
    return bind(parent);
  }

  @NonNull
  public static SettingsVersionItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.label;
      // Lookups run label, newBadge, versionStatus. If only versionStatus is missing, the first
      // two succeed and the message names versionStatus.
      AppCompatTextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.newBadge;
      AppCompatTextView newBadge = rootView.findViewById(id);
      if (newBadge == null) {
        break missingId;
      }

      id = R.id.versionStatus;
      AppCompatTextView versionStatus = rootView.findViewById(id);
      if (versionStatus == null) {
        break missingId;
      }

      return new SettingsVersionItemBinding(rootView, label, newBadge, versionStatus);
    }
    // getResourceName resolves the numeric id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
