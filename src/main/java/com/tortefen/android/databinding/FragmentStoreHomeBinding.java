/*
 * Binds the store home layout: an EpoxyRecyclerView plus two StoreHomeCatalogsHashtagCarousel
 * views told apart only by their ids. The inflate overloads inflate the layout unattached,
 * optionally attach it, and defer to bind. bind resolves the three views in declaration order and
 * throws on the first one missing. The root is exposed as a ConstraintLayout through getRoot.
 */
package com.tortefen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.tortefen.android.R;
import com.tortefen.android.feature.shop.home.epoxy.StoreHomeCatalogsHashtagCarousel;

/**
 * Binds fragment_store_home: the home list and the sticky hashtag carousel above it.
 */
public final class FragmentStoreHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EpoxyRecyclerView epoxyRecyclerView;

  /**
   * Same type as catalogsHashtagStickyHeader; the two are distinguished only by the id bind looks
   * each one up with.
   */
  @NonNull
  public final StoreHomeCatalogsHashtagCarousel catalogsHashtagCarousel;

  @NonNull
  public final StoreHomeCatalogsHashtagCarousel catalogsHashtagStickyHeader;

  private FragmentStoreHomeBinding(@NonNull ConstraintLayout rootView, @NonNull EpoxyRecyclerView epoxyRecyclerView, @NonNull StoreHomeCatalogsHashtagCarousel catalogsHashtagCarousel, @NonNull StoreHomeCatalogsHashtagCarousel catalogsHashtagStickyHeader) {
    this.rootView = rootView;
    this.epoxyRecyclerView = epoxyRecyclerView;
    this.catalogsHashtagCarousel = catalogsHashtagCarousel;
    this.catalogsHashtagStickyHeader = catalogsHashtagStickyHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // inflate with attachToRoot false returns the inflated root itself; parent, if given, only
    // provides layout parameters.
    View root = inflater.inflate(R.layout.fragment_store_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so a break jumps past the constructor with id naming the view
    // findViewById could not find, and no half-built binding is ever returned.
    missingId: {
      id = R.id.epoxyRecyclerView;
      EpoxyRecyclerView epoxyRecyclerView = rootView.findViewById(id);
      if (epoxyRecyclerView == null) {
        break missingId;
      }

      id = R.id.catalogsHashtagCarousel;
      StoreHomeCatalogsHashtagCarousel catalogsHashtagCarousel = rootView.findViewById(id);
      if (catalogsHashtagCarousel == null) {
        break missingId;
      }

      id = R.id.catalogsHashtagStickyHeader;
      StoreHomeCatalogsHashtagCarousel catalogsHashtagStickyHeader = rootView.findViewById(id);
      if (catalogsHashtagStickyHeader == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast fails if the layout root is not a
      // ConstraintLayout.
      return new FragmentStoreHomeBinding((ConstraintLayout) rootView, epoxyRecyclerView, catalogsHashtagCarousel, catalogsHashtagStickyHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
