/*
 * Binds the search screen layout: a ConstraintLayout root with an autocomplete keywords view, a
 * discovery view, a progress bar and a search toolbar. The one-argument inflate delegates to the
 * three-argument form with no parent. That form creates the layout and hands its root to bind.
 * bind resolves the four views by id, and if one is missing it throws NullPointerException naming
 * it.
 */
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

public final class SearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SearchAutocompleteKeywordsView searchAutocompleteWords;

  @NonNull
  public final SearchDiscoveryView searchDiscovery;

  /**
   * Bound from the view with id processBar, the first one bind checks.
   */
  @NonNull
  public final ProgressBar processBar;

  @NonNull
  public final SearchToolbar toolbar;

  private SearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull SearchAutocompleteKeywordsView searchAutocompleteWords,
      @NonNull SearchDiscoveryView searchDiscovery, @NonNull ProgressBar processBar,
      @NonNull SearchToolbar toolbar) {
    this.rootView = rootView;
    this.searchAutocompleteWords = searchAutocompleteWords;
    this.searchDiscovery = searchDiscovery;
    this.processBar = processBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a parent, so its
    // layout_ attributes from the layout are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately through addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // processBar is checked first and toolbar last, so with both missing, processBar is the id
    // reported.
    missingId: {
      id = R.id.processBar;
      ProgressBar processBar = rootView.findViewById(id);
      if (processBar == null) {
        break missingId;
      }

      id = R.id.searchAutocompleteWords;
      SearchAutocompleteKeywordsView searchAutocompleteWords = rootView.findViewById(id);
      if (searchAutocompleteWords == null) {
        break missingId;
      }

      id = R.id.searchDiscovery;
      SearchDiscoveryView searchDiscovery = rootView.findViewById(id);
      if (searchDiscovery == null) {
        break missingId;
      }

      id = R.id.toolbar;
      SearchToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Every lookup above succeeded, and the root must be a ConstraintLayout for the cast to
      // pass.
      return new SearchBinding((ConstraintLayout) rootView, searchAutocompleteWords, searchDiscovery,
          processBar, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
