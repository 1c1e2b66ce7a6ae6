/*
 * Binds the view_collection_select layout, whose root is a LinearLayout holding a
 * PrimaryPointButton and an EpoxyRecyclerView. bind finds both children under a root and throws,
 * naming the first missing id. inflate keeps the inflated LinearLayout as the binding's root and
 * lets the caller choose whether it is added to the parent.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.tortefen.android.R;
import com.tortefen.ui.designsystem.PrimaryPointButton;

/**
 * A view binding class for the layout {@code R.layout.view_collection_select}.
 */
public final class CollectionSelectBinding implements ViewBinding {
  /**
   * The main root view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PrimaryPointButton confirmButton;

  @NonNull
  public final EpoxyRecyclerView epoxyRecyclerView;

  private CollectionSelectBinding(@NonNull LinearLayout rootView,
      @NonNull PrimaryPointButton confirmButton, @NonNull EpoxyRecyclerView epoxyRecyclerView) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.epoxyRecyclerView = epoxyRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root is cast to LinearLayout only after both children are found. A missing child is
   * therefore reported before a root of the wrong type raises ClassCastException.
   */
  @NonNull
  public static CollectionSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.confirmButton;
      PrimaryPointButton confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.epoxyRecyclerView;
      EpoxyRecyclerView epoxyRecyclerView = rootView.findViewById(id);
      if (epoxyRecyclerView == null) {
        break missingId;
      }

      return new CollectionSelectBinding((LinearLayout) rootView, confirmButton, epoxyRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CollectionSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of parent, while parent is
    // still used to build that root's layout params.
    View root = inflater.inflate(R.layout.view_collection_select, parent, false);
    // parent may be null only when attachToParent is false, because otherwise addView is called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
