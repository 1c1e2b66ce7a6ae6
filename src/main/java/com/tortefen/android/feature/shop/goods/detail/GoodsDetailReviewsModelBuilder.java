package com.tortefen.android.feature.shop.goods.detail;

import androidx.annotation.Nullable;

import com.tortefen.openapi.webapi.model.GetLatestGoodsReview200V1GoodsReview;

import java.util.List;

/**
 * Builder for the props of the goods detail reviews model.
 */
public interface GoodsDetailReviewsModelBuilder {
  /**
   * List<GetLatestGoodsReview200V1GoodsReview> attribute.
   *
   * @param reviews Model prop
   */
  GoodsDetailReviewsModelBuilder reviews(List<GetLatestGoodsReview200V1GoodsReview> reviews);

  /**
   * Function1<? super Integer, Unit> attribute.
   *
   * @param onItemClick Model prop
   */
  GoodsDetailReviewsModelBuilder onItemClick(
      kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> onItemClick);

  /**
   * Function0<Unit> attribute.
   *
   * @param onMoreClick Model prop
   */
  GoodsDetailReviewsModelBuilder onMoreClick(kotlin.jvm.functions.Function0<kotlin.Unit> onMoreClick);

  /**
   * Integer attribute.
   *
   * @param position Model prop
   */
  GoodsDetailReviewsModelBuilder position(Integer position);

  /**
   * Sets the model id.
   *
   * @param idString model id
   */
  GoodsDetailReviewsModelBuilder idString(@Nullable CharSequence idString);
}
