/*
 * Binds the my followings screen, whose root is a SwipeRefreshLayout wrapping an Epoxy recycler
 * view that lists followings. inflate builds a detached tree, optionally attaches it to the
 * parent, and passes the new root to bind. bind needs only the list to be present.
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

public final class MyFollowingsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final EpoxyRecyclerView followingList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private MyFollowingsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull EpoxyRecyclerView followingList, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.followingList = followingList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyFollowingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent contributes layout parameters only. When attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_my_followings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyFollowingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.followingList;
      EpoxyRecyclerView followingList = rootView.findViewById(id);
      if (followingList == null) {
        break missingId;
      }

      // refreshLayout and the private root are the same object, so code may use either to control
      // refresh. A root that is not a SwipeRefreshLayout throws ClassCastException here.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      return new MyFollowingsBinding((SwipeRefreshLayout) rootView, followingList, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
