/*
 * Gives typed access to the result list and search toolbar of the brand search layout, whose root
 * is a LinearLayout. Both inflate methods end in bind, which can also be called on a view that is
 * already inflated. bind looks each child up by id and throws with the resource name of the first
 * child it cannot find.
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
import com.tortefen.android.feature.search.components.SearchToolbar;

public final class ActivityBrandSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EpoxyRecyclerView searchResultView;

  @NonNull
  public final SearchToolbar toolbar;

  private ActivityBrandSearchBinding(@NonNull LinearLayout rootView,
      @NonNull EpoxyRecyclerView searchResultView, @NonNull SearchToolbar toolbar) {
    this.rootView = rootView;
    this.searchResultView = searchResultView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrandSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrandSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflated root, not the parent, is returned and bound;
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_brand_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrandSearchBinding bind(@NonNull View rootView) {
    // id always keeps the last id looked up, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.searchResultView;
      EpoxyRecyclerView searchResultView = rootView.findViewById(id);
      if (searchResultView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      SearchToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityBrandSearchBinding((LinearLayout) rootView, searchResultView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
