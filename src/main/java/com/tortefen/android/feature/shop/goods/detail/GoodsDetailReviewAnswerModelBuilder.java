/*
 * Two chainable answer overloads, one also accepting extra CharSequence values, both returning
 * this builder.
 */
package com.tortefen.android.feature.shop.goods.detail;

import androidx.annotation.Nullable;

public interface GoodsDetailReviewAnswerModelBuilder {

    GoodsDetailReviewAnswerModelBuilder answer(@Nullable CharSequence answer, @Nullable CharSequence... values);

    GoodsDetailReviewAnswerModelBuilder answer(@Nullable CharSequence answer);
}
