/*
 * Declares a chainable builder for a carousel card model in which every setter returns the builder
 * itself. It mixes goods fields such as the thumbnail, label, discount rate and final price with
 * brand fields such as the brand name and follower text. It also takes a layout width and a
 * @DrawableRes thumbnail resource.
 */
package com.tortefen.ui.designsystem.card;

import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import kotlin.Unit;

public interface CardCarouselModelBuilder {
  CardCarouselModelBuilder setOnClickListener(View.OnClickListener onClickListener);

  CardCarouselModelBuilder setThumbnailResource(@DrawableRes Integer thumbnailResource);

  CardCarouselModelBuilder setCouponPriceGuideVisible(Boolean couponPriceGuideVisible);

  CardCarouselModelBuilder setLayoutWidth(int layoutWidth);

  CardCarouselModelBuilder setBrandFollower(@Nullable CharSequence labelText);

  CardCarouselModelBuilder setLabel(@Nullable CharSequence labelText, @Nullable CharSequence... formatArgs);

  CardCarouselModelBuilder setDiscountRate(@Nullable CharSequence discountRate);

  CardCarouselModelBuilder setFinalPrice(@Nullable CharSequence finalPrice);

  CardCarouselModelBuilder setBrandName(@Nullable CharSequence brandName);

  CardCarouselModelBuilder setGoodsThumbnail(String goodsThumbnail);

  /**
   * The callback takes a String and returns Kotlin's Unit.
   */
  CardCarouselModelBuilder setOnStatusChangedListener(kotlin.jvm.functions.Function1<? super String, Unit> onStatusChangedListener);
}
