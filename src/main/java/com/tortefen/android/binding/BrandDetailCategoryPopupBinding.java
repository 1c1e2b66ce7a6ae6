/*
 * Binds the brand detail category popup layout, exposing its dim background view and Epoxy
 * recycler list as final fields. Either inflate overload creates the tree and passes its root to
 * bind. bind finds both children by id, dim background first, and throws a NullPointerException
 * naming the first absent id.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.tortefen.android.R;

public final class BrandDetailCategoryPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dimBackground;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  private BrandDetailCategoryPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dimBackground, @NonNull EpoxyRecyclerView recyclerView) {
    this.rootView = rootView;
    this.dimBackground = dimBackground;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandDetailCategoryPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandDetailCategoryPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_brand_detail_category_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandDetailCategoryPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dimBackground;
      View dimBackground = rootView.findViewById(id);
      if (dimBackground == null) {
        break missingId;
      }

      id = R.id.epoxyRecyclerView;
      // findViewById casts generically at the assignment, so a view with this id but of another
      // class throws ClassCastException instead of the missing-id error.
      EpoxyRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new BrandDetailCategoryPopupBinding((ConstraintLayout) rootView, dimBackground,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
