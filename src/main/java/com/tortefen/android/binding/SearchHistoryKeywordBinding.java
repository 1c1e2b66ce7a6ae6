/*
 * Binds one search history keyword entry: a text view for the keyword and a remove button. inflate
 * adds the entry's views into parent and binds parent, so getRoot returns that same parent. bind
 * requires both ids to be present.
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

public final class SearchHistoryKeywordBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView keywordItem;

  @NonNull
  public final AppCompatImageView removeButton;

  private SearchHistoryKeywordBinding(@NonNull View rootView,
      @NonNull AppCompatTextView keywordItem, @NonNull AppCompatImageView removeButton) {
    this.rootView = rootView;
    this.keywordItem = keywordItem;
    this.removeButton = removeButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHistoryKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front, so the failure names parent instead of surfacing later
    // inside bind.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.item_search_history_keyword, parent);
    return bind(parent);
  }

  @NonNull
  public static SearchHistoryKeywordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.keywordItem;
      AppCompatTextView keywordItem = rootView.findViewById(id);
      if (keywordItem == null) {
        break missingId;
      }

      // If keywordItem is found but removeButton is not, id is R.id.removeButton when the block is
      // left, and the message names removeButton.
      id = R.id.removeButton;
      AppCompatImageView removeButton = rootView.findViewById(id);
      if (removeButton == null) {
        break missingId;
      }

      return new SearchHistoryKeywordBinding(rootView, keywordItem, removeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
