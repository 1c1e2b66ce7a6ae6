/*
 * Binds a trending keywords section, a label plus a SearchKeywordChipsView, whose layout is added
 * to a caller's parent before the two views are resolved by ID within it.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.android.feature.search.SearchKeywordChipsView;

import java.util.Objects;

public final class TrendKeywordsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SearchKeywordChipsView keywordsCloud;

  @NonNull
  public final AppCompatTextView trendingKeywordsLabel;

  private TrendKeywordsBinding(@NonNull View rootView,
      @NonNull SearchKeywordChipsView keywordsCloud,
      @NonNull AppCompatTextView trendingKeywordsLabel) {
    this.rootView = rootView;
    this.keywordsCloud = keywordsCloud;
    this.trendingKeywordsLabel = trendingKeywordsLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TrendKeywordsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent must be non-null: it is both the inflation target and the view bind searches.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_trend_keywords, parent);
    // Because the layout is added into parent, calling inflate twice on one parent adds a second
    // copy, and findViewById then returns the first view found with each ID.
    return bind(parent);
  }

  @NonNull
  public static TrendKeywordsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // keywordsCloud is resolved before trendingKeywordsLabel, and id records whichever lookup
      // fails for the message built after the block.
      id = R.id.keywordsCloud;
      SearchKeywordChipsView keywordsCloud = rootView.findViewById(id);
      if (keywordsCloud == null) {
        break missingId;
      }

      id = R.id.trendingKeywordsLabel;
      AppCompatTextView trendingKeywordsLabel = rootView.findViewById(id);
      if (trendingKeywordsLabel == null) {
        break missingId;
      }

      return new TrendKeywordsBinding(rootView, keywordsCloud, trendingKeywordsLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
