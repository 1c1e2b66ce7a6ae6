/*
 * Gives typed access to a best-reviews section made of a title text view and a RecyclerView list.
 * inflate inserts the layout's views into the parent and binds that parent, so the binding's root
 * is the caller's container rather than a new view. bind finds reviewList, then title, and throws
 * a NullPointerException naming the first id not found.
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

public final class SearchBestReviewsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Nothing here sets an adapter or layout manager on this list; the binding only hands over the
   * view.
   */
  @NonNull
  public final RecyclerView reviewList;

  @NonNull
  public final AppCompatTextView title;

  private SearchBestReviewsBinding(@NonNull View rootView, @NonNull RecyclerView reviewList,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.reviewList = reviewList;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBestReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_search_best_reviews, parent);
    return bind(parent);
  }

  @NonNull
  public static SearchBestReviewsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.reviewList;
      RecyclerView reviewList = rootView.findViewById(id);
      if (reviewList == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new SearchBestReviewsBinding(rootView, reviewList, title);
    }
    // Resources.getResourceName gives the package-qualified name of the id, so the message points
    // to the layout entry by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
