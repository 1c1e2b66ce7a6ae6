/*
 * Chainable setter interface for a contents item model; each setter returns the builder. The
 * setters cover the tab item, a Kotlin function that takes a TabItem, an optional title and a
 * boxed icon resource.
 */
package com.tortefen.android.feature.shop.goods.detail;

import androidx.annotation.Nullable;

public interface GoodsDetailContentsModelBuilder {
  GoodsDetailContentsModelBuilder setTab(GoodsDetailContentsTab.TabItem tabItem);

  GoodsDetailContentsModelBuilder setOnTabSelected(
      kotlin.jvm.functions.Function1<? super GoodsDetailContentsTab.TabItem, kotlin.Unit> clickListener);

  GoodsDetailContentsModelBuilder setTitle(@Nullable CharSequence title);

  GoodsDetailContentsModelBuilder setIconRes(Integer iconRes);
}
