package com.tortefen.android.feature.shop.goods.detail;

import androidx.annotation.Nullable;

/**
 * Builder for the props of {@link GoodsDetailPolicyTitleModel}.
 */
public interface GoodsDetailPolicyTitleModelBuilder {
  /**
   * Optional CharSequence (for styled text) attribute.
   *
   * @param title Model prop
   */
  GoodsDetailPolicyTitleModelBuilder title(@Nullable CharSequence title);

  /**
   * Sets the model id.
   *
   * @param idString model id
   */
  GoodsDetailPolicyTitleModelBuilder idString(@Nullable CharSequence idString);
}
