/*
 * Binds the product RecyclerView and title text view of the search best-products layout. inflate
 * puts that layout into a parent the caller must supply and binds the parent itself. bind looks up
 * productList, then title, and builds the binding only if both exist.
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

public final class SearchBestProductsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView productList;

  @NonNull
  public final AppCompatTextView title;

  private SearchBestProductsBinding(@NonNull View rootView, @NonNull RecyclerView productList,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.productList = productList;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBestProductsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so this test gives a null parent a named
    // exception before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching during inflation makes parent the root that bind searches and that getRoot later
    // returns.
    inflater.inflate(R.layout.view_search_best_products, parent);
    return bind(parent);
  }

  @NonNull
  public static SearchBestProductsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.productList;
      RecyclerView productList = rootView.findViewById(id);
      if (productList == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new SearchBestProductsBinding(rootView, productList, title);
    }
    // The message uses the resource name of the failed id; if both views are missing, productList
    // is named, because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
