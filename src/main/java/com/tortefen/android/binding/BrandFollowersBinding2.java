/*
 * Binds the followers screen layout, whose root is a SwipeRefreshLayout holding an
 * EpoxyRecyclerView. inflate builds a detached view tree and passes its root to bind. bind looks
 * up the list by ID and wraps both views in one holder of final fields. getRoot hands back that
 * root for use as the screen's content.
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

public final class BrandFollowersBinding2 implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final EpoxyRecyclerView followerList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private BrandFollowersBinding2(@NonNull SwipeRefreshLayout rootView,
      @NonNull EpoxyRecyclerView followerList, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.followerList = followerList;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandFollowersBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false, so inflate returns the layout root itself; attaching happens
    // only in the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_brand_followers, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandFollowersBinding2 bind(@NonNull View rootView) {
    // A failed lookup breaks out with the ID of the missing view.
    int id;
    missingId: {
      id = R.id.followerList;
      EpoxyRecyclerView followerList = rootView.findViewById(id);
      if (followerList == null) {
        break missingId;
      }

      // The root itself doubles as the swipeRefreshLayout field; the cast throws
      // ClassCastException if bind is handed a view of another type.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new BrandFollowersBinding2((SwipeRefreshLayout) rootView, followerList,
          swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
