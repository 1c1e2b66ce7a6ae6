/*
 * Binds a status panel layout of nine required views. These are two text views, an expand
 * indicator and toggle area, a ConstraintLayout Group and four ShoppingStatusItemView children.
 * inflate adds the layout to a given parent, and bind then finds each view by id beneath it, so
 * the parent is also the binding's root. The Group is resolved like any other view here, though in
 * ConstraintLayout it governs the visibility of the views it references. The first missing id in
 * the fixed lookup order stops binding with a NullPointerException naming it.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.android.feature.profile.components.ShoppingStatusItemView;

import java.util.Objects;

public final class ShoppingStatusBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView briefShoppingStatus;

  @NonNull
  public final AppCompatImageView contentsExpandIndicator;

  /**
   * Typed as plain View, so the lookup accepts any view class carrying this id.
   */
  @NonNull
  public final View contentsExpandToggleButton;

  @NonNull
  public final ShoppingStatusItemView couponStatus;

  @NonNull
  public final Group detailStatusUiGroup;

  @NonNull
  public final ShoppingStatusItemView membershipGradeStatus;

  @NonNull
  public final ShoppingStatusItemView orderStatus;

  @NonNull
  public final ShoppingStatusItemView pointStatus;

  @NonNull
  public final AppCompatTextView shoppingStatusLabel;

  private ShoppingStatusBinding(@NonNull View rootView,
      @NonNull AppCompatTextView briefShoppingStatus,
      @NonNull AppCompatImageView contentsExpandIndicator, @NonNull View contentsExpandToggleButton,
      @NonNull ShoppingStatusItemView couponStatus, @NonNull Group detailStatusUiGroup,
      @NonNull ShoppingStatusItemView membershipGradeStatus,
      @NonNull ShoppingStatusItemView orderStatus, @NonNull ShoppingStatusItemView pointStatus,
      @NonNull AppCompatTextView shoppingStatusLabel) {
    this.rootView = rootView;
    this.briefShoppingStatus = briefShoppingStatus;
    this.contentsExpandIndicator = contentsExpandIndicator;
    this.contentsExpandToggleButton = contentsExpandToggleButton;
    this.couponStatus = couponStatus;
    this.detailStatusUiGroup = detailStatusUiGroup;
    this.membershipGradeStatus = membershipGradeStatus;
    this.orderStatus = orderStatus;
    this.pointStatus = pointStatus;
    this.shoppingStatusLabel = shoppingStatusLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout into {@code parent} and binds its children.
   *
   * @throws NullPointerException if the parent view is null
   */
  @NonNull
  public static ShoppingStatusBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_shopping_status, parent);
    return bind(parent);
  }

  @NonNull
  public static ShoppingStatusBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found
    int id;
    missingId: {
      id = R.id.briefShoppingStatus;
      AppCompatTextView briefShoppingStatus = rootView.findViewById(id);
      if (briefShoppingStatus == null) {
        break missingId;
      }

      id = R.id.contentsExpandIndicator;
      AppCompatImageView contentsExpandIndicator = rootView.findViewById(id);
      if (contentsExpandIndicator == null) {
        break missingId;
      }

      id = R.id.contentsExpandToggleButton;
      View contentsExpandToggleButton = rootView.findViewById(id);
      if (contentsExpandToggleButton == null) {
        break missingId;
      }

      id = R.id.couponStatus;
      // ShoppingStatusItemView is a custom view, so the found view must be that class or a
      // subclass, or the assignment throws ClassCastException.
      ShoppingStatusItemView couponStatus = rootView.findViewById(id);
      if (couponStatus == null) {
        break missingId;
      }

      // The Group is required too, so removing it from the layout breaks binding even if the views
      // it references are all still present.
      id = R.id.detailStatusUiGroup;
      Group detailStatusUiGroup = rootView.findViewById(id);
      if (detailStatusUiGroup == null) {
        break missingId;
      }

      id = R.id.membershipGradeStatus;
      ShoppingStatusItemView membershipGradeStatus = rootView.findViewById(id);
      if (membershipGradeStatus == null) {
        break missingId;
      }

      id = R.id.orderStatus;
      ShoppingStatusItemView orderStatus = rootView.findViewById(id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.pointStatus;
      ShoppingStatusItemView pointStatus = rootView.findViewById(id);
      if (pointStatus == null) {
        break missingId;
      }

      id = R.id.shoppingStatusLabel;
      AppCompatTextView shoppingStatusLabel = rootView.findViewById(id);
      if (shoppingStatusLabel == null) {
        break missingId;
      }

      // The argument order follows the alphabetical lookup order, and all nine looked-up views are
      // non-null here because every null result took the break.
      return new ShoppingStatusBinding(rootView, briefShoppingStatus, contentsExpandIndicator,
          contentsExpandToggleButton, couponStatus, detailStatusUiGroup, membershipGradeStatus,
          orderStatus, pointStatus, shoppingStatusLabel);
    }
    // Example: if only pointStatus is absent, the seven lookups before it succeed, id is left at
    // R.id.pointStatus, and the message is the prefix plus that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
