/*
 * Builds the fashion feed layout, which has a LinearLayout root, and exposes its
 * EpoxyRecyclerView, its SwipeRefreshLayout and a top background view. Only the three-argument
 * inflate exists, so every caller states a parent and an attach flag. inflate passes the new root
 * to bind. bind finds the three ids in order and throws a NullPointerException naming the first
 * one missing.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.tortefen.android.R;

/**
 * A view binding for the layout resource {@code fragment_fashion_feed.xml}.
 */
public final class FashionFeedBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts it to LinearLayout only after all three lookups succeed,
   * so a root of another type ends in ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EpoxyRecyclerView epoxyRecyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final View topBackground;

  private FashionFeedBinding(@NonNull LinearLayout rootView,
      @NonNull EpoxyRecyclerView epoxyRecyclerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull View topBackground) {
    this.rootView = rootView;
    this.epoxyRecyclerView = epoxyRecyclerView;
    this.refreshLayout = refreshLayout;
    this.topBackground = topBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The parent supplies layout params only, because attachment is forced off in the inflater call.
   * When attachToParent is true, addView attaches the root instead, and the parent must then be
   * non-null.
   */
  @NonNull
  public static FashionFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_fashion_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is epoxyRecyclerView, refreshLayout, topBackground. If both refreshLayout and
   * topBackground are absent, only refreshLayout is named.
   */
  @NonNull
  public static FashionFeedBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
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

      id = R.id.topBackground;
      View topBackground = rootView.findViewById(id);
      if (topBackground == null) {
        break missingId;
      }

      return new FashionFeedBinding((LinearLayout) rootView, epoxyRecyclerView, refreshLayout,
          topBackground);
    }
    // Converts the id left by the failed lookup into its resource name, so the message shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
