/*
 * Binds a layout holding an AppCompatImageView and two AppCompatTextView children, labelText and
 * titleText. inflate places the layout's views directly into parent and binds that parent, which
 * then serves as the root. bind finds the three views by id in order and either returns the
 * binding or throws with the resource name of the first id it could not find.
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

public final class GoodsDetailRelatedContentCatalogBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView coverImage;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView titleText;

  private GoodsDetailRelatedContentCatalogBinding(@NonNull View rootView,
      @NonNull AppCompatImageView coverImage, @NonNull AppCompatTextView labelText,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.labelText = labelText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsDetailRelatedContentCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws before inflating, so nothing is added to a parent when this check fails.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The views go straight into parent; the inflater's return value is not used.
    inflater.inflate(R.layout.view_goods_detail_related_content_catalog, parent);
    return bind(parent);
  }

  @NonNull
  public static GoodsDetailRelatedContentCatalogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: coverImage found but labelText not found gives a message naming R.id.labelText, and
    // titleText is skipped.
    missingId: {
      id = R.id.coverImage;
      AppCompatImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.labelText;
      AppCompatTextView labelText = rootView.findViewById(id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Any View is accepted as root; the three views only need to be somewhere under it.
      return new GoodsDetailRelatedContentCatalogBinding(rootView, coverImage, labelText,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
