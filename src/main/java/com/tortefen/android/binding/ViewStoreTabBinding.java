/*
 * Wraps a store tab's label and new-items badge, found under the given root. inflate puts the tab
 * layout into parent and binds the parent as root; bind checks label then newBadge and throws a
 * NullPointerException with the first missing view's resource name.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

/**
 * A view binding class for the layout {@code R.layout.view_store_tab}, merged into its parent: the tab label and its new-items badge.
 */
public final class ViewStoreTabBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView label;

  /**
   * Typed as a plain View, so the badge can be shown or hidden through View methods without
   * knowing its concrete class.
   */
  @NonNull
  public final View newBadge;

  private ViewStoreTabBinding(@NonNull View rootView, @NonNull TextView label, @NonNull View newBadge) {
    this.rootView = rootView;
    this.label = label;
    this.newBadge = newBadge;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStoreTabBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The views go straight into parent, so getRoot later returns parent itself.
    inflater.inflate(R.layout.view_store_tab, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewStoreTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.newBadge;
      View newBadge = rootView.findViewById(id);
      if (newBadge == null) {
        break missingId;
      }

      return new ViewStoreTabBinding(rootView, label, newBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
