/*
 * Binds the view_search_realtime_keywords_drawer layout, whose root is itself an
 * EpoxyRecyclerView, so no child lookups are made. inflate creates the layout unattached,
 * optionally adds it to the parent, and passes the root to bind. bind only checks for null and
 * casts the root.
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

public final class RealtimeKeywordsDrawerBinding implements ViewBinding {
  @NonNull
  private final EpoxyRecyclerView rootView;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  private RealtimeKeywordsDrawerBinding(@NonNull EpoxyRecyclerView rootView,
      @NonNull EpoxyRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public EpoxyRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static RealtimeKeywordsDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_search_realtime_keywords_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RealtimeKeywordsDrawerBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The recycler is the root itself, so recyclerView and rootView refer to the same object. A
    // root of another type fails this cast with ClassCastException; there is no missing-view error
    // in this binding.
    EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) rootView;

    return new RealtimeKeywordsDrawerBinding((EpoxyRecyclerView) rootView, recyclerView);
  }
}
