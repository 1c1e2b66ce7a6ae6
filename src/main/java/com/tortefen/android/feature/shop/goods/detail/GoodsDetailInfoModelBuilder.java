/*
 * Chainable setter interface for a product info model; every setter returns the builder. It takes
 * many optional text values, a sold-out flag, boxed color and icon resource ids, and click
 * listeners for the wish, cart and buy actions.
 */
package com.tortefen.android.feature.shop.goods.detail;

import android.view.View;

import androidx.annotation.Nullable;

public interface GoodsDetailInfoModelBuilder {
  /**
   * Takes a primitive boolean, so unlike setSoldOut's Boolean it can never receive null.
   */
  GoodsDetailInfoModelBuilder setSelected(boolean loading);

  GoodsDetailInfoModelBuilder setTitle(@Nullable CharSequence text);

  GoodsDetailInfoModelBuilder setSubtitle(@Nullable CharSequence text);

  GoodsDetailInfoModelBuilder setSoldOut(Boolean soldOut);

  GoodsDetailInfoModelBuilder setBadgeText(@Nullable CharSequence text);

  GoodsDetailInfoModelBuilder setLabelText(@Nullable CharSequence text);

  GoodsDetailInfoModelBuilder setDescription(@Nullable CharSequence text);

  GoodsDetailInfoModelBuilder setStatusText(@Nullable CharSequence text);

  GoodsDetailInfoModelBuilder setDeliveryText(@Nullable CharSequence text);

  GoodsDetailInfoModelBuilder setShippingText(@Nullable CharSequence text);

  GoodsDetailInfoModelBuilder setPriceText(@Nullable CharSequence text);

  GoodsDetailInfoModelBuilder setOriginalPriceText(@Nullable CharSequence text);

  GoodsDetailInfoModelBuilder setCaption(@Nullable CharSequence text);

  /**
   * Integer parameters are boxed, so a caller can pass null; how null is handled depends on the
   * implementing model.
   */
  GoodsDetailInfoModelBuilder setDiscountColorRes(Integer colorRes);

  GoodsDetailInfoModelBuilder setPriceColorRes(Integer colorRes);

  /**
   * Each click listener is passed as a separate setter, one per action button.
   */
  GoodsDetailInfoModelBuilder setOnWishClickListener(View.OnClickListener clickListener);

  GoodsDetailInfoModelBuilder setOnCartClickListener(View.OnClickListener clickListener);

  GoodsDetailInfoModelBuilder setOnBuyClickListener(View.OnClickListener clickListener);

  GoodsDetailInfoModelBuilder setImageUrl(@Nullable CharSequence url);

  GoodsDetailInfoModelBuilder setIconResId(Integer iconRes);
}
