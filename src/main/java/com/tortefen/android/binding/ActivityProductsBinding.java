/*
 * Gives typed access to the views of the activity_products layout, and each view is found by ID
 * once. inflate builds the layout, adds it to a parent if asked, and passes the root to bind. bind
 * finds five required views in a fixed order. It either builds the binding or throws for the first
 * view that is absent.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.ui.widgets.RetryGuideView;

/**
 * The constructor takes the views in lookup order, not field order.
 */
public final class ActivityProductsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final RetryGuideView rgvRetry;

  @NonNull
  public final Toolbar toolbar;

  private ActivityProductsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbProgress, @NonNull RetryGuideView rgvRetry,
      @NonNull RecyclerView rvProducts, @NonNull Toolbar toolbar, @NonNull View divider) {
    this.rootView = rootView;
    this.divider = divider;
    this.pbProgress = pbProgress;
    this.rvProducts = rvProducts;
    this.rgvRetry = rgvRetry;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back with no parent, so the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params, and adding happens separately, so when
    // attachToParent is true a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductsBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was absent.
    missingId: {
      id = R.id.pb_progress;
      ProgressBar pbProgress = rootView.findViewById(id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.rgv_retry;
      RetryGuideView rgvRetry = rootView.findViewById(id);
      if (rgvRetry == null) {
        break missingId;
      }

      id = R.id.rv_products;
      RecyclerView rvProducts = rootView.findViewById(id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.v_line;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      return new ActivityProductsBinding((ConstraintLayout) rootView, pbProgress, rgvRetry,
          rvProducts, toolbar, divider);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message names
    // rgv_retry when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
