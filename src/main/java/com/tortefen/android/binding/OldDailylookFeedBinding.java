/*
 * Binds a feed layout whose root is a RefreshLayout wrapping an EpoxyRecyclerView. inflate builds
 * the layout without attaching it, optionally adds it to parent, and binds the new root. bind
 * looks up only the recycler view; the refresh layout is the root itself, so getRoot and
 * refreshLayout return the same object.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.tortefen.android.R;
import com.tortefen.android.widget.layout.RefreshLayout;

public final class OldDailylookFeedBinding implements ViewBinding {
  @NonNull
  private final RefreshLayout rootView;

  @NonNull
  public final EpoxyRecyclerView epoxyRecyclerView;

  @NonNull
  public final RefreshLayout refreshLayout;

  private OldDailylookFeedBinding(@NonNull RefreshLayout rootView,
      @NonNull EpoxyRecyclerView epoxyRecyclerView, @NonNull RefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.epoxyRecyclerView = epoxyRecyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldDailylookFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout parameters, and adding the root to
    // it is left to the step below.
    View root = inflater.inflate(R.layout.fragment_old_dailylook_feed, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldDailylookFeedBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can be reported by name.
    int id;
    missingId: {
      // The recycler view is the only id looked up, so it is the only view that can produce the
      // missing-view message.
      id = R.id.epoxyRecyclerView;
      EpoxyRecyclerView epoxyRecyclerView = (EpoxyRecyclerView) rootView.findViewById(id);
      if (epoxyRecyclerView == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root of another class throws
      // ClassCastException here, after the recycler lookup has succeeded.
      RefreshLayout refreshLayout = (RefreshLayout) rootView;

      return new OldDailylookFeedBinding((RefreshLayout) rootView, epoxyRecyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
