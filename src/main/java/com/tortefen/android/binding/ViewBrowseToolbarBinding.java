/*
 * Binds the cart button and search text of the view_browse_toolbar layout. The layout's contents
 * are inflated straight into a caller's parent, and bind then looks both ids up under that parent,
 * which becomes the binding's root.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.ui.component.CartButton;

public final class ViewBrowseToolbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * The layout must hold a CartButton, or a subclass of it, at this id, otherwise the typed
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CartButton cartButton;

  @NonNull
  public final AppCompatTextView searchView;

  private ViewBrowseToolbarBinding(@NonNull View rootView, @NonNull CartButton cartButton,
      @NonNull AppCompatTextView searchView) {
    this.rootView = rootView;
    this.cartButton = cartButton;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBrowseToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null root is passed, so the inflater attaches the new views to parent, and bind
    // receives parent.
    inflater.inflate(R.layout.view_browse_toolbar, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewBrowseToolbarBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error
    int id;
    // cartButton is checked before searchView, so if both are absent the message names cartButton.
    missingId: {
      id = R.id.cartButton;
      CartButton cartButton = rootView.findViewById(id);
      if (cartButton == null) {
        break missingId;
      }

      id = R.id.searchView;
      AppCompatTextView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      return new ViewBrowseToolbarBinding(rootView, cartButton, searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
