/*
 * Binds a RecyclerView of hashtags and a title text view in a layout merged into a given parent.
 * bind checks hashtagList first, then title, and throws a NullPointerException naming the first id
 * it does not find.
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

public final class SearchHashtagsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView hashtagList;

  @NonNull
  public final AppCompatTextView title;

  private SearchHashtagsBinding(@NonNull View rootView, @NonNull RecyclerView hashtagList,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.hashtagList = hashtagList;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHashtagsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.hashtagList;
      // The RecyclerView is only located here; bind itself sets no adapter or layout manager on
      // it.
      RecyclerView hashtagList = rootView.findViewById(id);
      if (hashtagList == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new SearchHashtagsBinding(rootView, hashtagList, title);
    }
    // getResourceName turns the numeric id into its full resource name, so the failure message
    // names the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SearchHashtagsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating into parent attaches the layout's views at once. bind then searches parent, which
    // becomes the binding's root.
    inflater.inflate(R.layout.view_search_hashtags, parent);
    return bind(parent);
  }
}
