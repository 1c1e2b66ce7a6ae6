/*
 * Declares the chained setters that CardCarouselGoodsTagSingleModel implements. Each setter
 * returns the builder, so calls can be chained.
 */
package com.tortefen.ui.designsystem.card;

import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Build Card Carousel Goods Tag
 */
public interface CardCarouselGoodsTagSingleBuilder {

  CardCarouselGoodsTagSingleBuilder discountRate(@Nullable CharSequence discountRate);

  CardCarouselGoodsTagSingleBuilder onRightButtonClick(View.OnClickListener onRightButtonClick);

  CardCarouselGoodsTagSingleBuilder rightButtonVisibility(Boolean rightButtonVisibility);

  CardCarouselGoodsTagSingleBuilder rightButtonResource(@DrawableRes Integer rightButtonResource);

  CardCarouselGoodsTagSingleBuilder finalPrice(@Nullable CharSequence finalPrice);

  /**
   * Takes one key plus any number of further keys, which the model passes together to Epoxy's id
   * to form a single identity.
   */
  CardCarouselGoodsTagSingleBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  CardCarouselGoodsTagSingleBuilder productName(@Nullable CharSequence productName);

  CardCarouselGoodsTagSingleBuilder productThumbnail(String productThumbnail);

  CardCarouselGoodsTagSingleBuilder onClickTag(Function1<? super String, Unit> onClickTag);

  CardCarouselGoodsTagSingleBuilder brandName(@Nullable CharSequence brandName);

}
