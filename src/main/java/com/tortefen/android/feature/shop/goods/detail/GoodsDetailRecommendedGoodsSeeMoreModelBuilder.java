/*
 * Declares the chainable setters for the recommended-goods see-more row: a string id, a listener
 * for visibility state changes, a click listener and the displayed text. Each setter returns the
 * builder so calls can be chained.
 */
package com.tortefen.android.feature.shop.goods.detail;

import android.view.View;

import androidx.annotation.Nullable;

public interface GoodsDetailRecommendedGoodsSeeMoreModelBuilder {
   GoodsDetailRecommendedGoodsSeeMoreModelBuilder setId(@Nullable CharSequence id);
   GoodsDetailRecommendedGoodsSeeMoreModelBuilder onVisibilityStateChanged(com.airbnb.epoxy.OnModelVisibilityStateChangedListener<GoodsDetailRecommendedGoodsSeeMoreModel, GoodsDetailRecommendedGoodsSeeMore> onVisibilityStateChanged);
   GoodsDetailRecommendedGoodsSeeMoreModelBuilder onClick(View.OnClickListener onClick);
   GoodsDetailRecommendedGoodsSeeMoreModelBuilder setText(@Nullable CharSequence text);
 }
