/*
 * Declares the chainable setters that list-building code uses to configure a two-grid goods model,
 * each returning the builder so that calls can continue.
 */
package com.tortefen.ui.designsystem.component.twogridgoods;

import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface TwoGridGoodsModelBuilder {
  TwoGridGoodsModelBuilder twoGridGoodsData(TwoGridGoodsData twoGridGoodsData);

  TwoGridGoodsModelBuilder onGoodsClick(Function1<? super String, Unit> onGoodsClick);

  TwoGridGoodsModelBuilder onGoodsLikeClick(Function1<? super String, Unit> onGoodsLikeClick);

  TwoGridGoodsModelBuilder onSeeMoreButtonClick(Function1<? super TwoGridGoodsData.TwoGridGoodsTab, Unit> onSeeMoreButtonClick);

  TwoGridGoodsModelBuilder onSnap(Function1<? super Integer, Unit> onSnap);

  /**
   * The flag is a Boolean wrapper, so null can be passed through to the model.
   */
  TwoGridGoodsModelBuilder badgeVisible(Boolean badgeVisible);

  /**
   * The key may be null, and the setter sets the model id from it. seeMoreLabelSuffix has no
   * setter in this interface.
   */
  TwoGridGoodsModelBuilder withId(@Nullable CharSequence key);
}
