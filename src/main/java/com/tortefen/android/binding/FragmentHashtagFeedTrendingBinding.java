/*
 * Gives typed access to the trending hashtag feed layout, whose root is itself a
 * SwipeRefreshLayout. That root wraps an Epoxy list and an included skeleton layout. bind finds
 * the list, binds the skeleton through its own binding class, and reuses the root as the refresh
 * layout. A missing list or skeleton makes bind throw with the missing id's name.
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

public final class FragmentHashtagFeedTrendingBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final EpoxyRecyclerView ervFeedListView;

  /**
   * A nested binding, not a view, so the skeleton's children are reached through sflSkeleton
   * rather than through this class.
   */
  @NonNull
  public final SkeletonHalfStyleCardsBinding sflSkeleton;

  /**
   * Always the same object as rootView, exposed under a second name for the refresh handling.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private FragmentHashtagFeedTrendingBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull EpoxyRecyclerView ervFeedListView, @NonNull SkeletonHalfStyleCardsBinding sflSkeleton,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.ervFeedListView = ervFeedListView;
    this.sflSkeleton = sflSkeleton;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHashtagFeedTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_hashtag_feed_trending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHashtagFeedTrendingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The snake_case id erv_feed_list_view becomes the camelCase field ervFeedListView.
      id = R.id.erv_feed_list_view;
      EpoxyRecyclerView ervFeedListView = rootView.findViewById(id);
      if (ervFeedListView == null) {
        break missingId;
      }

      id = R.id.sfl_skeleton;
      // The sflSkeleton is an included layout, found here as a plain View and then bound with its own
      // binding class.
      View sfl_skeleton = rootView.findViewById(id);
      if (sfl_skeleton == null) {
        break missingId;
      }
      SkeletonHalfStyleCardsBinding sflSkeleton = SkeletonHalfStyleCardsBinding.bind(sfl_skeleton);

      // The refresh layout is the root itself, so it needs no lookup and has no missing case; a
      // root of another type fails this cast.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentHashtagFeedTrendingBinding((SwipeRefreshLayout) rootView, ervFeedListView,
          sflSkeleton, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
