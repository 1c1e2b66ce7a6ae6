/*
 * Binds the goods option and sub-option views that a layout adds to a caller's parent. inflate
 * requires the parent, attaches the layout to it and runs bind on that same parent, which resolves
 * goodsOption before goodsSubOption and throws on the first ID not found.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.android.feature.shop.goods.detail.optionselector.GoodsOptionView;
import com.tortefen.android.feature.shop.goods.detail.optionselector.GoodsSubOptionView;

import java.util.Objects;

public final class GoodsOptionContainerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final GoodsOptionView goodsOption;

  @NonNull
  public final GoodsSubOptionView goodsSubOption;

  private GoodsOptionContainerBinding(@NonNull View rootView,
      @NonNull GoodsOptionView goodsOption, @NonNull GoodsSubOptionView goodsSubOption) {
    this.rootView = rootView;
    this.goodsOption = goodsOption;
    this.goodsSubOption = goodsSubOption;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsOptionContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // requireNonNull fails fast with the message parent before any inflation happens.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_goods_option_container, parent);
    return bind(parent);
  }

  @NonNull
  public static GoodsOptionContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the view being looked up so the error path after the block can name it.
      id = R.id.goodsOption;
      GoodsOptionView goodsOption = rootView.findViewById(id);
      if (goodsOption == null) {
        break missingId;
      }

      id = R.id.goodsSubOption;
      GoodsSubOptionView goodsSubOption = rootView.findViewById(id);
      if (goodsSubOption == null) {
        break missingId;
      }

      // Returned only after both lookups succeed; the root is the view passed in, unchanged.
      return new GoodsOptionContainerBinding(rootView, goodsOption, goodsSubOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
