/*
 * Binds the search history view, whose layout inflates straight into a caller-given parent. There
 * is no separate root view, so the parent becomes the root. inflate adds the layout's children to
 * the parent and then binds the parent itself, finding the history RecyclerView and title inside
 * it.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

import java.util.Objects;

public final class ViewSearchHistoryKeywordsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView searchHistoryList;

  @NonNull
  public final AppCompatTextView title;

  private ViewSearchHistoryKeywordsBinding(@NonNull View rootView,
      @NonNull RecyclerView searchHistoryList, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.searchHistoryList = searchHistoryList;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchHistoryKeywordsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails at once with the message "parent" instead of failing later inside inflation.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the layout's children to parent directly, so parent is the
    // only container.
    inflater.inflate(R.layout.view_search_history_keywords, parent);
    // Binds the parent, not an inflated root, so getRoot() later returns the parent the caller
    // passed in.
    return bind(parent);
  }

  @NonNull
  public static ViewSearchHistoryKeywordsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.searchHistoryList;
      RecyclerView searchHistoryList = rootView.findViewById(id);
      if (searchHistoryList == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // No cast is needed because rootView is stored as a plain View.
      return new ViewSearchHistoryKeywordsBinding(rootView, searchHistoryList, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
