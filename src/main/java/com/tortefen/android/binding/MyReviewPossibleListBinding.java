/*
 * Binds a layout whose root is itself the only bound view, an EpoxyRecyclerView. inflate builds
 * the view unattached, adds it to parent only when attachToParent is true, and passes it to bind,
 * which casts the root instead of searching by id.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.tortefen.android.R;

public final class MyReviewPossibleListBinding implements ViewBinding {
  @NonNull
  private final EpoxyRecyclerView rootView;

  @NonNull
  public final EpoxyRecyclerView epoxyRecyclerView;

  private MyReviewPossibleListBinding(@NonNull EpoxyRecyclerView rootView,
      @NonNull EpoxyRecyclerView epoxyRecyclerView) {
    this.rootView = rootView;
    this.epoxyRecyclerView = epoxyRecyclerView;
  }

  @Override
  @NonNull
  public EpoxyRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static MyReviewPossibleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_review_possible_list, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyReviewPossibleListBinding bind(@NonNull View rootView) {
    // With no lookup step, this check is the only null guard; a null root throws with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException; rootView and epoxyRecyclerView end up as
    // the same object.
    final EpoxyRecyclerView view = (EpoxyRecyclerView) rootView;
    return new MyReviewPossibleListBinding(view, view);
  }
}
