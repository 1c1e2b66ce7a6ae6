/*
 * Binds a search-result toolbar inflated into a parent ViewGroup, exposing back and clear image
 * buttons and the search text view. inflate attaches the layout to parent and binds from parent,
 * so getRoot returns the parent. bind needs all three ids present, or it throws
 * NullPointerException naming the first missing one.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

import java.util.Objects;

public final class SearchResultToolbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageView clearButton;

  @NonNull
  public final AppCompatTextView searchText;

  private SearchResultToolbarBinding(@NonNull View rootView,
      @NonNull AppCompatImageView backButton, @NonNull AppCompatImageView clearButton,
      @NonNull AppCompatTextView searchText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.clearButton = clearButton;
    this.searchText = searchText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message parent. Without a root the inflater would not attach the views,
    // and bind would have no root to search.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_search_result_toolbar, parent);
    return bind(parent);
  }

  @NonNull
  public static SearchResultToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go back, then clear, then search text. If only searchText is absent, the first two
    // succeed and id ends at R.id.searchText.
    missingId: {
      id = R.id.backButton;
      AppCompatImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.clearButton;
      AppCompatImageView clearButton = rootView.findViewById(id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.searchText;
      AppCompatTextView searchText = rootView.findViewById(id);
      if (searchText == null) {
        break missingId;
      }

      // The root is kept as a plain View, so no type check is made on it.
      return new SearchResultToolbarBinding(rootView, backButton, clearButton, searchText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
