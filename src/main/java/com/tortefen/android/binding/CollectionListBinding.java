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
 * indicator, retry guide and toolbar.
 */
public final class CollectionListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EpoxyRecyclerView collectionList;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final RetryGuideView retryGuide;

  @NonNull
  public final Toolbar toolbar;

  private CollectionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull EpoxyRecyclerView collectionList, @NonNull ProgressBar loadingIndicator,
      @NonNull RetryGuideView retryGuide, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.collectionList = collectionList;
    this.loadingIndicator = loadingIndicator;
    this.retryGuide = retryGuide;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout_ attributes from the XML
    // have nothing to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added only when attachToParent is true. That path needs a non-null
    // parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_collection_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The IDs differ from the field names (erv_collections fills collectionList), so an error
      // names the ID, not the field.
      id = R.id.erv_collections;
      EpoxyRecyclerView collectionList = rootView.findViewById(id);
      if (collectionList == null) {
        break missingId;
      }

      id = R.id.pb_loading_indicator;
      ProgressBar loadingIndicator = rootView.findViewById(id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.rgv_retry;
      RetryGuideView retryGuide = rootView.findViewById(id);
      if (retryGuide == null) {
        break missingId;
      }

      id = R.id.sst_toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws if the root is not a ConstraintLayout.
      return new CollectionListBinding((ConstraintLayout) rootView, collectionList,
          loadingIndicator, retryGuide, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
