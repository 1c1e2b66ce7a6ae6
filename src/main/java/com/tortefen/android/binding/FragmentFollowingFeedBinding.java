/*
 * Holds typed handles to the following-feed fragment's views under a LinearLayout root, among them
 * an Epoxy recycler, a pull-to-refresh layout and a skeleton frame. The three-argument inflate
 * creates fragment_following_feed and hands its root to bind; bind alone serves a root inflated
 * elsewhere. bind checks each id in turn and throws a NullPointerException naming the first one it
 * cannot find.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.tortefen.android.R;

public final class FragmentFollowingFeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final EpoxyRecyclerView epoxyRecyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final FrameLayout skeletonLayout;

  @NonNull
  public final Toolbar toolbar;

  private FragmentFollowingFeedBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull EpoxyRecyclerView epoxyRecyclerView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull FrameLayout skeletonLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.epoxyRecyclerView = epoxyRecyclerView;
    this.refreshLayout = refreshLayout;
    this.skeletonLayout = skeletonLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument overload exists here. When attachToParent is true, parent must be
   * non-null. Inflation uses attachToRoot false so that the returned view is the layout's own
   * root, not parent.
   */
  @NonNull
  public static FragmentFollowingFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_following_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFollowingFeedBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to that view's id, and the code
    // after the block turns it into a resource name. If both skeletonLayout and toolbar are
    // missing, only skeletonLayout is named, because it is checked first.
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.epoxyRecyclerView;
      EpoxyRecyclerView epoxyRecyclerView = rootView.findViewById(id);
      if (epoxyRecyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.skeletonLayout;
      FrameLayout skeletonLayout = rootView.findViewById(id);
      if (skeletonLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after every id resolves, so a wrong root class shows up as
      // ClassCastException only once all lookups have passed.
      return new FragmentFollowingFeedBinding((LinearLayout) rootView, container, epoxyRecyclerView,
          refreshLayout, skeletonLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
