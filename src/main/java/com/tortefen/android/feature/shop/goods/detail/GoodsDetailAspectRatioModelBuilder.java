/*
 * Chainable setters for a model's aspect ratio and string id, each returning the builder.
 */
package com.tortefen.android.feature.shop.goods.detail;

import androidx.annotation.Nullable;

public interface GoodsDetailAspectRatioModelBuilder {

    GoodsDetailAspectRatioModelBuilder setAspectRatio(Float aspectRatio);

    GoodsDetailAspectRatioModelBuilder setId(@Nullable CharSequence id);
}
