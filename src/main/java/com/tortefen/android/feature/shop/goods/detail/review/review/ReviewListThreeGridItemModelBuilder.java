/*
 * Declares the chained setters that configure a ReviewListThreeGridItemModel before it goes into a
 * controller. Each setter returns the builder so calls can be chained.
 */
package com.tortefen.android.feature.shop.goods.detail.review.review;

import android.graphics.Rect;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyModel;

import kotlin.Unit;

/**
 * The model class implements this interface, and its overrides narrow each return type to the
 * model itself.
 */
public interface ReviewListThreeGridItemModelBuilder {

  ReviewListThreeGridItemModelBuilder setStyleId(Integer styleId);

  ReviewListThreeGridItemModelBuilder setImageUrl(String imageUrl);

  ReviewListThreeGridItemModelBuilder setIcon(@DrawableRes Integer icon);

  ReviewListThreeGridItemModelBuilder setPadding(Rect padding);

  /**
   * The first key and any others are combined into a single id for the model.
   */
  ReviewListThreeGridItemModelBuilder setIdKeys(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys);

  ReviewListThreeGridItemModelBuilder setSpanSizeOverride(@Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * The callback takes an Integer and returns Unit, so Kotlin lambdas can be passed straight in.
   */
  ReviewListThreeGridItemModelBuilder setOnClick(
      kotlin.jvm.functions.Function1<? super Integer, Unit> onClick);

  /**
   * @param onModelBoundListener listener called when the model's visibility state changes
   */
  ReviewListThreeGridItemModelBuilder setOnBind(OnModelVisibilityStateChangedListener<ReviewListThreeGridItemModel,
      ReviewListThreeGridItem> onModelBoundListener);
}
