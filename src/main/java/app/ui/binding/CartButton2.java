/*
 * Holds typed references to a cart count badge and a cart image taken from one layout. bind finds
 * both by id under a root and throws when either is absent. inflate attaches the layout to a given
 * parent and binds the parent, so the parent's views are the ones searched.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import app.ui.LayoutIds;
import app.ui.ViewIds;

import com.tortefen.ui.component.CountBadgeView;

import java.util.Objects;

public final class CartButton2 implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final CountBadgeView cartBadge;

  @NonNull
  public final AppCompatImageView cartImage;

  private CartButton2(@NonNull View root, @NonNull CountBadgeView cartBadge,
      @NonNull AppCompatImageView cartImage) {
    this.root = root;
    this.cartBadge = cartBadge;
    this.cartImage = cartImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static CartButton2 bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so the error can name the missing view.
    int id;
    missingId: {
      id = ViewIds.cartBadge;
      // The assignment casts to CountBadgeView, so a view of another class under this id throws
      // ClassCastException rather than reaching the missing-view error.
      CountBadgeView cartBadge = rootView.findViewById(id);
      if (cartBadge == null) {
        break missingId;
      }

      id = ViewIds.cartImage;
      AppCompatImageView cartImage = rootView.findViewById(id);
      if (cartImage == null) {
        break missingId;
      }

      return new CartButton2(rootView, cartBadge, cartImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CartButton2 inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent fails here with the message parent, before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(LayoutIds.view_cart_button, parent);
    return CartButton2.bind(parent);
  }
}
