/*
 * Holds typed references to the four views of the collection list screen. Both inflate overloads
 * end in bind, which looks up each required view by ID in a fixed order and fails on the first one
 * missing. The one-argument inflate passes a null parent and no attachment.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.tortefen.android.R;
import com.tortefen.ui.widgets.RetryGuideView;

/**
 * Binding for activity_collection_list. The root is a ConstraintLayout holding the list, loading
 * indicator, retry guide and sstToolbar.
 */
public final class CollectionListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EpoxyRecyclerView ervCollections;

  @NonNull
  public final ProgressBar pbLoadingIndicator;

  @NonNull
  public final RetryGuideView rgvRetry;

  @NonNull
  public final Toolbar sstToolbar;

  private CollectionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull EpoxyRecyclerView ervCollections, @NonNull ProgressBar pbLoadingIndicator,
      @NonNull RetryGuideView rgvRetry, @NonNull Toolbar sstToolbar) {
    this.rootView = rootView;
    this.ervCollections = ervCollections;
    this.pbLoadingIndicator = pbLoadingIndicator;
    this.rgvRetry = rgvRetry;
    this.sstToolbar = sstToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflated root itself is returned and handed to bind; a
    // given parent only sets its layout parameters, and adding it to parent is a separate step.
    View root = inflater.inflate(R.layout.activity_collection_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionListBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so when a break leaves the labelled block it still holds
    // the ID that was not found; the checks run erv_collections, pb_loading_indicator, rgv_retry,
    // sst_toolbar, and only the first gap is reported.
    missingId: {
      id = R.id.erv_collections;
      EpoxyRecyclerView ervCollections = rootView.findViewById(id);
      if (ervCollections == null) {
        break missingId;
      }

      id = R.id.pb_loading_indicator;
      ProgressBar pbLoadingIndicator = rootView.findViewById(id);
      if (pbLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.rgv_retry;
      RetryGuideView rgvRetry = rootView.findViewById(id);
      if (rgvRetry == null) {
        break missingId;
      }

      id = R.id.sst_toolbar;
      Toolbar sstToolbar = rootView.findViewById(id);
      if (sstToolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup succeeds, so a root of
      // another type throws ClassCastException rather than the missing-view error.
      return new CollectionListBinding((ConstraintLayout) rootView, ervCollections,
          pbLoadingIndicator, rgvRetry, sstToolbar);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, which is appended to
    // the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
