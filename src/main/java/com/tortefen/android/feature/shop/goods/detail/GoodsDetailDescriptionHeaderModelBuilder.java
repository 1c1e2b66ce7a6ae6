/*
 * Chainable setters header and header2, each taking a nullable CharSequence and returning the
 * builder.
 */
package com.tortefen.android.feature.shop.goods.detail;

import androidx.annotation.Nullable;

public interface GoodsDetailDescriptionHeaderModelBuilder {

    GoodsDetailDescriptionHeaderModelBuilder header(@Nullable CharSequence header);

    GoodsDetailDescriptionHeaderModelBuilder header2(@Nullable CharSequence header);
}
