/*
 * Gives access to the two image buttons of the hot-feed view-mode layout. inflate places the
 * layout's views inside the caller's parent and binds the parent, so the binding's root is that
 * parent. bind alone works on any view tree containing both IDs.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

import java.util.Objects;

public final class HotFeedViewModeButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView viewType1GridButton;

  @NonNull
  public final AppCompatImageView viewType3GridButton;

  private HotFeedViewModeButtonBinding(@NonNull View rootView,
      @NonNull AppCompatImageView viewType1GridButton,
      @NonNull AppCompatImageView viewType3GridButton) {
    this.rootView = rootView;
    this.viewType1GridButton = viewType1GridButton;
    this.viewType3GridButton = viewType3GridButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HotFeedViewModeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_hot_feed_view_mode_button, parent);
    // The lookup searches the whole parent, so a parent that already holds a view with either ID
    // may yield that view instead of the new one.
    return bind(parent);
  }

  @NonNull
  public static HotFeedViewModeButtonBinding bind(@NonNull View rootView) {
    int id;
    // Checks viewType1GridButton before viewType3GridButton; if both are missing, only the first
    // is named in the exception.
    missingId: {
      id = R.id.viewType1GridButton;
      AppCompatImageView viewType1GridButton = rootView.findViewById(id);
      if (viewType1GridButton == null) {
        break missingId;
      }

      id = R.id.viewType3GridButton;
      AppCompatImageView viewType3GridButton = rootView.findViewById(id);
      if (viewType3GridButton == null) {
        break missingId;
      }

      return new HotFeedViewModeButtonBinding(rootView, viewType1GridButton, viewType3GridButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
