/*
 * Binds the fragment_hot_feed layout, whose root is a LinearLayout, to typed fields for six views.
 * These are a frame container, a recycler list, a banner view, a swipe-to-refresh container, a
 * retry guide and a top background. inflate creates the layout without attaching it, optionally
 * adds it to the parent, and then always hands the new root to bind. bind finds each view by id in
 * field order and builds the binding only after all six are found.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.tortefen.android.R;
import com.tortefen.android.feature.feed.hot.view.FeedBannerView;
import com.tortefen.ui.widgets.RetryGuideView;

public final class HotFeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final EpoxyRecyclerView epoxyRecyclerView;

  @NonNull
  public final FeedBannerView feedBannerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RetryGuideView retryGuideView;

  @NonNull
  public final View topBackground;

  private HotFeedBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull EpoxyRecyclerView epoxyRecyclerView, @NonNull FeedBannerView feedBannerView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RetryGuideView retryGuideView,
      @NonNull View topBackground) {
    this.rootView = rootView;
    this.container = container;
    this.epoxyRecyclerView = epoxyRecyclerView;
    this.feedBannerView = feedBannerView;
    this.refreshLayout = refreshLayout;
    this.retryGuideView = retryGuideView;
    this.topBackground = topBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the inflater never attaches the root itself. This means
    // the root is added to parent at most once, by the addView below, and only when asked for.
    View root = inflater.inflate(R.layout.fragment_hot_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotFeedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The first null stops the remaining lookups. If both container and retryGuideView were
      // absent, only container would be reported.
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

      // The view with this id must be of the app's FeedBannerView type, because findViewById's
      // result is assigned to that type.
      id = R.id.feedBannerView;
      FeedBannerView feedBannerView = rootView.findViewById(id);
      if (feedBannerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.retryGuideView;
      RetryGuideView retryGuideView = rootView.findViewById(id);
      if (retryGuideView == null) {
        break missingId;
      }

      id = R.id.topBackground;
      View topBackground = rootView.findViewById(id);
      if (topBackground == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other root type throws ClassCastException here once
      // every lookup has succeeded.
      return new HotFeedBinding((LinearLayout) rootView, container, epoxyRecyclerView,
          feedBannerView, refreshLayout, retryGuideView, topBackground);
    }
    // id still holds the id of the lookup that returned null, so the error names the exact view
    // missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
