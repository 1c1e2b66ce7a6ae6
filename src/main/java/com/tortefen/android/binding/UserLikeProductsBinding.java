/*
 * Inflates view_user_like_products directly into the caller's parent and binds five required
 * children found under it: a constraint Group, an EmptyProfileActivityView, two text views and a
 * RecyclerView. The parent becomes the binding root, and bind can also be pointed at any view
 * already holding these ids. Lookups run in declaration order, and the first absent id is reported
 * through a NullPointerException.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.android.feature.profile.components.EmptyProfileActivityView;

import java.util.Objects;

public final class UserLikeProductsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * A constraint Group, looked up by R.id.contentsCroup rather than by an id matching the field
   * name.
   */
  @NonNull
  public final Group contentsGroup;

  @NonNull
  public final EmptyProfileActivityView emptyPlaceHolder;

  @NonNull
  public final AppCompatTextView likeContentsLabel;

  @NonNull
  public final RecyclerView products;

  @NonNull
  public final AppCompatTextView viewAllButton;

  private UserLikeProductsBinding(@NonNull View rootView, @NonNull Group contentsGroup,
      @NonNull EmptyProfileActivityView emptyPlaceHolder,
      @NonNull AppCompatTextView likeContentsLabel, @NonNull RecyclerView products,
      @NonNull AppCompatTextView viewAllButton) {
    this.rootView = rootView;
    this.contentsGroup = contentsGroup;
    this.emptyPlaceHolder = emptyPlaceHolder;
    this.likeContentsLabel = likeContentsLabel;
    this.products = products;
    this.viewAllButton = viewAllButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserLikeProductsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Attaches to parent because the parent argument is non-null, which requireNonNull has just
    // ensured.
    inflater.inflate(R.layout.view_user_like_products, parent);
    // bind gets parent, so the returned binding's root is the caller's container.
    return bind(parent);
  }

  @NonNull
  public static UserLikeProductsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      // The layout must declare exactly contentsCroup; any other id makes bind fail here, before
      // any other child is looked up.
      id = R.id.contentsCroup;
      Group contentsGroup = rootView.findViewById(id);
      if (contentsGroup == null) {
        break missingId;
      }

      id = R.id.emptyPlaceHolder;
      EmptyProfileActivityView emptyPlaceHolder = rootView.findViewById(id);
      if (emptyPlaceHolder == null) {
        break missingId;
      }

      id = R.id.likeContentsLabel;
      AppCompatTextView likeContentsLabel = rootView.findViewById(id);
      if (likeContentsLabel == null) {
        break missingId;
      }

      id = R.id.products;
      RecyclerView products = rootView.findViewById(id);
      if (products == null) {
        break missingId;
      }

      id = R.id.viewAllButton;
      AppCompatTextView viewAllButton = rootView.findViewById(id);
      if (viewAllButton == null) {
        break missingId;
      }

      // All five lookups passed, so every field is non-null, matching the @NonNull annotations.
      return new UserLikeProductsBinding(rootView, contentsGroup, emptyPlaceHolder, likeContentsLabel, products, viewAllButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
