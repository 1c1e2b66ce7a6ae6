/*
 * Binds the hashtag feed screen, whose root is a SwipeRefreshLayout holding an Epoxy feed list and
 * an included skeleton layout. inflate creates the tree and passes it to bind. bind finds the
 * list, finds the skeleton's root and hands it to SkeletonBinding.bind, then builds the binding
 * with a nested SkeletonBinding rather than a plain view.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import app.ui.binding.SkeletonBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.tortefen.android.R;

public final class HashtagFeedBinding2 implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final EpoxyRecyclerView ervFeedListView;

  /**
   * Holds the nested binding for the included skeleton layout, so its children are reached through
   * this object, not as views here.
   */
  @NonNull
  public final SkeletonBinding sflSkeleton;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private HashtagFeedBinding2(@NonNull SwipeRefreshLayout rootView,
      @NonNull EpoxyRecyclerView ervFeedListView, @NonNull SkeletonBinding sflSkeleton,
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
  public static HashtagFeedBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_hashtag_feed_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HashtagFeedBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.erv_feed_list_view;
      EpoxyRecyclerView ervFeedListView = rootView.findViewById(id);
      if (ervFeedListView == null) {
        break missingId;
      }

      id = R.id.sfl_skeleton;
      // The sflSkeleton is an included layout; its view is checked here, then SkeletonBinding.bind
      // checks its own children and throws on its own missing ids.
      View sflSkeleton = rootView.findViewById(id);
      if (sflSkeleton == null) {
        break missingId;
      }
      SkeletonBinding binding_skeleton = SkeletonBinding.bind(sflSkeleton);

      // The refresh layout is the root itself, not a looked-up child, so refreshLayout and getRoot
      // return the same object; a root of another type throws ClassCastException here.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      return new HashtagFeedBinding2((SwipeRefreshLayout) rootView, ervFeedListView, binding_skeleton,
          refreshLayout);
    }
    // id holds the list or skeleton id, whichever lookup came back null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
