/*
 * Wraps the cart activity layout, whose root must be a LinearLayout, and keeps a typed reference
 * to its toolbar. The layout is inflated detached and is added to a parent only on request. bind
 * then confirms that the toolbar id is present before it builds the binding.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

public final class CartActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar cartToolbar;

  private CartActivityBinding(@NonNull LinearLayout rootView, @NonNull Toolbar cartToolbar) {
    this.rootView = rootView;
    this.cartToolbar = cartToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root is left standalone and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still giving parent lets the parent supply layout params for root
    // without attaching it. Any attach happens below, only when it is asked for.
    View root = inflater.inflate(R.layout.cart_activity, parent, false);
    // attachToParent set to true needs a non-null parent, because with null the addView call
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.cartToolbar;
      Toolbar cartToolbar = (Toolbar) rootView.findViewById(id);
      if (cartToolbar == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout, and any other root class throws
      // ClassCastException.
      return new CartActivityBinding((LinearLayout) rootView, cartToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
