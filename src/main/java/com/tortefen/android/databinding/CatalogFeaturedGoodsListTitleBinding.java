/*
 * Binds the featured goods list title, a single AppCompatTextView. inflate rejects a null parent,
 * inflates the layout into parent and binds parent as root; bind returns a binding only when
 * R.id.title is found and otherwise throws a NullPointerException naming it.
 */
package com.tortefen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.tortefen.android.R;
import java.util.Objects;

/**
 * Binds catalog_featured_goods_list_title.
 */
public final class CatalogFeaturedGoodsListTitleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView title;

  private CatalogFeaturedGoodsListTitleBinding(@NonNull View rootView, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogFeaturedGoodsListTitleBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails with the message parent before inflating when parent is null.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.catalog_featured_goods_list_title, parent);
    return bind(parent);
  }

  @NonNull
  public static CatalogFeaturedGoodsListTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      // A root without R.id.title leaves the block, and the message built after it names the id.
      if (title == null) {
        break missingId;
      }

      return new CatalogFeaturedGoodsListTitleBinding(rootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
