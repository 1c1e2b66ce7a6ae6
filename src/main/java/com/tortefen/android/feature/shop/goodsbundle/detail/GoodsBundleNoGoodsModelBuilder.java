package com.tortefen.android.feature.shop.goodsbundle.detail;

import androidx.annotation.Nullable;

/**
 * Builder for a {@link GoodsBundleNoGoodsModel}.
 */
public interface GoodsBundleNoGoodsModelBuilder {
  /**
   * GoodsBundleNoGoodsModel routes this label into id(CharSequence) and keeps no label field.
   */
  GoodsBundleNoGoodsModelBuilder setLabel(@Nullable CharSequence label);
}
