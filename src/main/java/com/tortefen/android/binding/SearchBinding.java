package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.android.feature.search.SearchAutocompleteKeywordsView;
import com.tortefen.android.feature.search.SearchDiscoveryView;
import com.tortefen.android.feature.search.components.SearchToolbar;

/**
 * Binding for R.layout.activity_search; the root must be a ConstraintLayout or bind throws
 * ClassCastException.
 */
public final class SearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SearchAutocompleteKeywordsView autocompleteKeywordsView;

  @NonNull
  public final SearchDiscoveryView discoveryView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SearchToolbar toolbar;

  private SearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull SearchAutocompleteKeywordsView autocompleteKeywordsView,
      @NonNull SearchDiscoveryView discoveryView, @NonNull ProgressBar progressBar,
      @NonNull SearchToolbar toolbar) {
    this.rootView = rootView;
    this.autocompleteKeywordsView = autocompleteKeywordsView;
    this.discoveryView = discoveryView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets it supply layout params; any attaching is done by
    // addView below.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss; the id checked here is processBar,
      // while the field is progressBar.
      id = R.id.processBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.searchAutocompleteWords;
      SearchAutocompleteKeywordsView autocompleteKeywordsView = rootView.findViewById(id);
      if (autocompleteKeywordsView == null) {
        break missingId;
      }

      id = R.id.searchDiscovery;
      SearchDiscoveryView discoveryView = rootView.findViewById(id);
      if (discoveryView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      SearchToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new SearchBinding((ConstraintLayout) rootView, autocompleteKeywordsView, discoveryView,
          progressBar, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
