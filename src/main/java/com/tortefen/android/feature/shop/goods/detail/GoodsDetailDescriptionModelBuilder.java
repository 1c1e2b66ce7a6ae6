package com.tortefen.android.feature.shop.goods.detail;

import android.view.View;

import androidx.annotation.Nullable;

import com.tortefen.network.model.goods.Goods;

/**
 * Builder for the props of {@link GoodsDetailDescriptionModel}.
 */
public interface GoodsDetailDescriptionModelBuilder {
  /**
   * Boolean attribute.
   *
   * @param descriptionExpand Model prop
   */
  GoodsDetailDescriptionModelBuilder descriptionExpand(Boolean descriptionExpand);

  /**
   * Goods.Contents attribute.
   *
   * @param contents Model prop
   */
  GoodsDetailDescriptionModelBuilder contents(Goods.Contents contents);

  /**
   * Optional CharSequence (for styled text) attribute.
   *
   * @param footer Model prop
   */
  GoodsDetailDescriptionModelBuilder footer(@Nullable CharSequence footer);

  /**
   * In the model this listener is compared only by whether it is null, so replacing one listener
   * with another does not rebind it.
   */
  GoodsDetailDescriptionModelBuilder onClickDescriptionMoreView(
      View.OnClickListener onClickDescriptionMoreView);

  /**
   * Compared by presence only, like the listener above.
   */
  GoodsDetailDescriptionModelBuilder onClickContentWebView(
      View.OnClickListener onClickContentWebView);

  /**
   * Sets the model id.
   *
   * @param idString model id
   */
  GoodsDetailDescriptionModelBuilder idString(@Nullable CharSequence idString);
}
