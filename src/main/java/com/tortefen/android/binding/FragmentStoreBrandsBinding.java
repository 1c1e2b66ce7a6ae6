/*
 * Binds fragment_store_brands: a ConstraintLayout root holding a RecyclerView brand list, a
 * HorizontalRadioGroup, a progress bar and a plain View, all found by id under that root. inflate
 * creates a detached tree, adds it to parent only if asked, and passes its root to bind.
 * rootLayout is not a separate child, because bind fills it with the root itself. Any absent child
 * stops binding with a NullPointerException naming its id.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.android.feature.shop.brand.list.HorizontalRadioGroup;

public final class FragmentStoreBrandsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView brandList;

  /**
   * Same object as the private root, exposed as a public field.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final HorizontalRadioGroup hrgBrandIndices;

  @NonNull
  public final ProgressBar loadingProgress;

  /**
   * Typed as plain View, so any kind of view carrying v_scroll_indicator satisfies the lookup.
   */
  @NonNull
  public final View vScrollIndicator;

  private FragmentStoreBrandsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView brandList, @NonNull ConstraintLayout rootLayout,
      @NonNull HorizontalRadioGroup hrgBrandIndices, @NonNull ProgressBar loadingProgress,
      @NonNull View vScrollIndicator) {
    this.rootView = rootView;
    this.brandList = brandList;
    this.rootLayout = rootLayout;
    this.hrgBrandIndices = hrgBrandIndices;
    this.loadingProgress = loadingProgress;
    this.vScrollIndicator = vScrollIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreBrandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_store_brands, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreBrandsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.brand_list;
      RecyclerView brandList = rootView.findViewById(id);
      if (brandList == null) {
        break missingId;
      }

      // No lookup or null check is needed because rootLayout is the root itself; this cast runs
      // after brand_list is found, so a root of another type throws ClassCastException before the
      // later children are checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.hrg_brand_indices;
      HorizontalRadioGroup hrgBrandIndices = rootView.findViewById(id);
      if (hrgBrandIndices == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.v_scroll_indicator;
      View vScrollIndicator = rootView.findViewById(id);
      if (vScrollIndicator == null) {
        break missingId;
      }

      // rootView and rootLayout receive the same instance.
      return new FragmentStoreBrandsBinding((ConstraintLayout) rootView, brandList, rootLayout,
          hrgBrandIndices, loadingProgress, vScrollIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
