/*
 * Binds the fragment_my_following_brand_list layout, whose root is itself a SwipeRefreshLayout
 * holding a list. bind needs only one id lookup, because the refresh view is the root and is taken
 * from rootView rather than searched for.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.tortefen.android.R;

public final class FragmentMyFollowingBrandListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final EpoxyRecyclerView followingBrandList;

  /**
   * Refers to the same object as rootView; both come from the one cast in bind.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentMyFollowingBrandListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull EpoxyRecyclerView followingBrandList,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.followingBrandList = followingBrandList;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyFollowingBrandListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the SwipeRefreshLayout root.
    View root = inflater.inflate(R.layout.fragment_my_following_brand_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyFollowingBrandListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Only followingBrandList can trigger the break, so an error thrown here always names that id.
    missingId: {
      id = R.id.followingBrandList;
      EpoxyRecyclerView followingBrandList = rootView.findViewById(id);
      if (followingBrandList == null) {
        break missingId;
      }

      // The root gets no id check, so a root of another type ends in ClassCastException rather
      // than the missing-view message.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      return new FragmentMyFollowingBrandListBinding((SwipeRefreshLayout) rootView,
          followingBrandList, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
