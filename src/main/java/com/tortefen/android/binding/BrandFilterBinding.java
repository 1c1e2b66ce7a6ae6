/*
 * Holds typed references to the root LinearLayout of the view_brand_filter layout and six views
 * inside it, two of which are Epoxy recycler views. inflate creates the tree and passes its root
 * to bind, which looks each view up by ID and builds the holder only if all six are present. There
 * is no one-argument inflate here, so callers always state a parent, which may be null, and
 * whether to attach.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.tortefen.android.R;
import com.tortefen.ui.component.SearchEditText;
import com.tortefen.ui.component.sectionindexer.SectionIndexer;

public final class BrandFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Shares its type with selectedBrandsEpoxyRecyclerView, so only the IDs looked up in bind keep
   * the two lists from being swapped.
   */
  @NonNull
  public final EpoxyRecyclerView brandsEpoxyRecyclerView;

  @NonNull
  public final AppCompatImageView resetButton;

  @NonNull
  public final SearchEditText searchEditText;

  @NonNull
  public final SectionIndexer sectionIndexer;

  @NonNull
  public final LinearLayout selectedBrandsContainer;

  @NonNull
  public final EpoxyRecyclerView selectedBrandsEpoxyRecyclerView;

  private BrandFilterBinding(@NonNull LinearLayout rootView,
      @NonNull EpoxyRecyclerView brandsEpoxyRecyclerView, @NonNull AppCompatImageView resetButton,
      @NonNull SearchEditText searchEditText, @NonNull SectionIndexer sectionIndexer,
      @NonNull LinearLayout selectedBrandsContainer,
      @NonNull EpoxyRecyclerView selectedBrandsEpoxyRecyclerView) {
    this.rootView = rootView;
    this.brandsEpoxyRecyclerView = brandsEpoxyRecyclerView;
    this.resetButton = resetButton;
    this.searchEditText = searchEditText;
    this.sectionIndexer = sectionIndexer;
    this.selectedBrandsContainer = selectedBrandsContainer;
    this.selectedBrandsEpoxyRecyclerView = selectedBrandsEpoxyRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root and not parent; parent, when
    // given, only supplies layout params. Passing attachToParent true with a null parent makes
    // addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.view_brand_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandFilterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A break from any check skips construction and lands on the error path, with id set to the
    // first view, in field order, that was not found.
    missingId: {
      id = R.id.brandsEpoxyRecyclerView;
      EpoxyRecyclerView brandsEpoxyRecyclerView = rootView.findViewById(id);
      if (brandsEpoxyRecyclerView == null) {
        break missingId;
      }

      id = R.id.resetButton;
      AppCompatImageView resetButton = rootView.findViewById(id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      SearchEditText searchEditText = rootView.findViewById(id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.sectionIndexer;
      SectionIndexer sectionIndexer = rootView.findViewById(id);
      if (sectionIndexer == null) {
        break missingId;
      }

      id = R.id.selectedBrandsContainer;
      LinearLayout selectedBrandsContainer = rootView.findViewById(id);
      if (selectedBrandsContainer == null) {
        break missingId;
      }

      id = R.id.selectedBrandsEpoxyRecyclerView;
      EpoxyRecyclerView selectedBrandsEpoxyRecyclerView = rootView.findViewById(id);
      if (selectedBrandsEpoxyRecyclerView == null) {
        break missingId;
      }

      // All six views exist at this point. The cast fails with ClassCastException if bind was
      // handed a root that is not a LinearLayout.
      return new BrandFilterBinding((LinearLayout) rootView, brandsEpoxyRecyclerView, resetButton,
          searchEditText, sectionIndexer, selectedBrandsContainer, selectedBrandsEpoxyRecyclerView);
    }
    // getResourceName converts the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
