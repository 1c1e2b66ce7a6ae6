/*
 * Binds a goods image and a goods name from a layout inflated directly into a caller-supplied
 * parent, which becomes the root. inflate checks parent for null, attaches the views, then calls
 * bind(parent). bind finds goodsImage and then goodsName, throwing on the first missing one.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

import java.util.Objects;

/**
 * A view binding class for view_my_review_written_list_goods.xml
 */
public final class ReviewWrittenGoodsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView goodsImage;

  @NonNull
  public final TextView goodsName;

  private ReviewWrittenGoodsBinding(@NonNull View rootView, @NonNull ImageView goodsImage,
      @NonNull TextView goodsName) {
    this.rootView = rootView;
    this.goodsImage = goodsImage;
    this.goodsName = goodsName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewWrittenGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The result of inflate is not used, so binding relies on the new views being reachable from
    // parent by ID. Inflating twice into one parent leaves duplicate IDs, and bind then takes the
    // first match found.
    inflater.inflate(R.layout.view_my_review_written_list_goods, parent);
    return bind(parent);
  }

  @NonNull
  public static ReviewWrittenGoodsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.goodsImage;
      ImageView goodsImage = rootView.findViewById(id);
      if (goodsImage == null) {
        break missingId;
      }

      id = R.id.goodsName;
      TextView goodsName = rootView.findViewById(id);
      if (goodsName == null) {
        break missingId;
      }

      return new ReviewWrittenGoodsBinding(rootView, goodsImage, goodsName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
