/*
 * Binds the single roundedBottom view of the contents-banner background layout. inflate places the
 * layout into a parent the caller supplies and binds that parent. If the view cannot be found,
 * bind throws with the id's resource name.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

public final class ContentsBannerBackgroundBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View roundedBottom;

  private ContentsBannerBackgroundBinding(@NonNull View rootView,
      @NonNull View roundedBottom) {
    this.rootView = rootView;
    this.roundedBottom = roundedBottom;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentsBannerBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here by name, since the annotation alone does not stop it at
    // runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflation attaches to parent, so the binding's root is the caller's own container, and
    // getRoot returns it rather than a new view.
    inflater.inflate(R.layout.view_contents_banner_background, parent);
    return bind(parent);
  }

  @NonNull
  public static ContentsBannerBackgroundBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.roundedBottom;
      // findViewById also checks rootView itself, so a root whose own id is roundedBottom
      // satisfies this lookup.
      View roundedBottom = rootView.findViewById(id);
      if (roundedBottom == null) {
        break missingId;
      }

      return new ContentsBannerBackgroundBinding(rootView, roundedBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
