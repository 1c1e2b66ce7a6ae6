/*
 * Gives typed access to a goods image, goods name and option info text that the
 * view_review_editor_goods_info layout adds to a parent. inflate attaches the layout to the given
 * parent and binds that parent, so getRoot returns the caller's own ViewGroup.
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

public final class ViewReviewEditorGoodsInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView goodsImage;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView optionInfo;

  private ViewReviewEditorGoodsInfoBinding(@NonNull View rootView, @NonNull ImageView goodsImage,
      @NonNull TextView goodsName, @NonNull TextView optionInfo) {
    this.rootView = rootView;
    this.goodsImage = goodsImage;
    this.goodsName = goodsName;
    this.optionInfo = optionInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReviewEditorGoodsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws before inflating, because the layout is always attached to parent and parent is the
    // view that bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_review_editor_goods_info, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewReviewEditorGoodsInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks goodsImage, goodsName and optionInfo in that order. When the block is left, id holds
    // whichever failed first.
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

      id = R.id.optionInfo;
      TextView optionInfo = rootView.findViewById(id);
      if (optionInfo == null) {
        break missingId;
      }

      // rootView is stored as given, so bind works on any view whose subtree contains the three
      // ids.
      return new ViewReviewEditorGoodsInfoBinding(rootView, goodsImage, goodsName, optionInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
