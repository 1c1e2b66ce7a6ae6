package com.tortefen.ui.designsystem.card;

import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import kotlin.Unit;

/**
 * Chained builder for the carousel card. labelText has both a plain overload and one that takes
 * format arguments, and thumbnailResource takes a boxed drawable resource id.
 */
public interface CardCarouselModelBuilder {
  CardCarouselModelBuilder onClickListener(View.OnClickListener onClickListener);

  CardCarouselModelBuilder thumbnailResource(@DrawableRes Integer thumbnailResource);

  CardCarouselModelBuilder couponPriceGuideVisible(Boolean couponPriceGuideVisible);

  CardCarouselModelBuilder layoutWidth(int layoutWidth);

  CardCarouselModelBuilder labelText(@Nullable CharSequence labelText);

  CardCarouselModelBuilder labelText(@Nullable CharSequence labelText, @Nullable CharSequence... formatArgs);

  CardCarouselModelBuilder discountRate(@Nullable CharSequence discountRate);

  CardCarouselModelBuilder finalPrice(@Nullable CharSequence finalPrice);

  CardCarouselModelBuilder brandName(@Nullable CharSequence brandName);

  CardCarouselModelBuilder goodsThumbnail(String goodsThumbnail);

  CardCarouselModelBuilder onStatusChangedListener(kotlin.jvm.functions.Function1<? super String, Unit> onStatusChangedListener);
}
