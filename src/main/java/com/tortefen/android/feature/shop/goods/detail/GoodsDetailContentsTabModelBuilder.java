/*
 * Chained setters for the contents tab model: the icon, the selected tab, and the callback that
 * receives each tab the user picks.
 */
package com.tortefen.android.feature.shop.goods.detail;

public interface GoodsDetailContentsTabModelBuilder {
  GoodsDetailContentsTabModelBuilder setIconRes(Integer reviewCount);

  GoodsDetailContentsTabModelBuilder setTab(GoodsDetailContentsTab.TabItem tabItemSelected);

  GoodsDetailContentsTabModelBuilder setOnTabSelected(
      kotlin.jvm.functions.Function1<? super GoodsDetailContentsTab.TabItem, kotlin.Unit> onClickTabItem);
}
