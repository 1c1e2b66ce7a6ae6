/*
 * Gives typed access to five views of the fragment_new_goods layout: a cart button, a loading
 * indicator, a toolbar and two Epoxy lists that are told apart only by their IDs. inflate builds
 * the layout, adds it to parent if asked, and binds the root. bind looks the views up in field
 * order and throws for the first one missing.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.tortefen.android.R;
import com.tortefen.ui.component.CartButton;

public final class FragmentNewGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CartButton cartButton;

  @NonNull
  public final EpoxyRecyclerView categoriesTab;

  /**
   * Same class as categoriesTab, so swapping their IDs in the layout would bind the two lists the
   * wrong way round without any error.
   */
  @NonNull
  public final EpoxyRecyclerView epoxyRecyclerView;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final Toolbar toolbar;

  private FragmentNewGoodsBinding(@NonNull LinearLayout rootView, @NonNull CartButton cartButton,
      @NonNull EpoxyRecyclerView categoriesTab, @NonNull EpoxyRecyclerView epoxyRecyclerView,
      @NonNull ProgressBar loadingIndicator, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.cartButton = cartButton;
    this.categoriesTab = categoriesTab;
    this.epoxyRecyclerView = epoxyRecyclerView;
    this.loadingIndicator = loadingIndicator;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that attaching stays under the caller's control; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_new_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewGoodsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cartButton;
      // The assignment casts to CartButton, so a view of another class under this ID throws
      // ClassCastException instead of breaking out.
      CartButton cartButton = rootView.findViewById(id);
      if (cartButton == null) {
        break missingId;
      }

      id = R.id.categoriesTab;
      EpoxyRecyclerView categoriesTab = rootView.findViewById(id);
      if (categoriesTab == null) {
        break missingId;
      }

      id = R.id.epoxyRecyclerView;
      EpoxyRecyclerView epoxyRecyclerView = rootView.findViewById(id);
      if (epoxyRecyclerView == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      ProgressBar loadingIndicator = rootView.findViewById(id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed, and the root must be a LinearLayout for the
      // cast.
      return new FragmentNewGoodsBinding((LinearLayout) rootView, cartButton, categoriesTab,
          epoxyRecyclerView, loadingIndicator, toolbar);
    }
    // Names the ID that broke out of the block, which is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
