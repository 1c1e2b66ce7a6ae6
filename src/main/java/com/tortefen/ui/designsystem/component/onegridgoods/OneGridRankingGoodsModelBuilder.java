/*
 * Declares the chainable setters that list-building code uses to configure a one-grid ranking
 * goods model, each returning the builder. onSnap is not among them.
 */
package com.tortefen.ui.designsystem.component.onegridgoods;

import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface OneGridRankingGoodsModelBuilder {
  OneGridRankingGoodsModelBuilder oneGridRankingGoodsData(OneGridRankingGoodsData oneGridRankingGoodsData);

  OneGridRankingGoodsModelBuilder onGoodsClick(Function1<? super String, Unit> onGoodsClick);

  OneGridRankingGoodsModelBuilder onSeeMoreButtonClick(Function1<? super OneGridRankingGoodsData.Section, Unit> onSeeMoreButtonClick);

  OneGridRankingGoodsModelBuilder withId(@Nullable CharSequence key);
}
