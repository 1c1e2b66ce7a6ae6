/*
 * Chainable setter interface for a summary model. It takes a keyword set, a boxed visibility flag,
 * a title given either as text or as a string resource, and an icon resource.
 */
package com.tortefen.android.feature.shop.goods.detail;

import androidx.annotation.Nullable;

public interface GoodsDetailSummaryModelBuilder {
  GoodsDetailSummaryModelBuilder setKeywords(@Nullable CharSequence keyword,
      @Nullable CharSequence... keywords);

  GoodsDetailSummaryModelBuilder setVisible(Boolean visible);

  GoodsDetailSummaryModelBuilder setTitle(@Nullable CharSequence title);

  GoodsDetailSummaryModelBuilder setTitleRes(Integer titleRes);

  GoodsDetailSummaryModelBuilder setIconRes(Integer iconRes);
}
