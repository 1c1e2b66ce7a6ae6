/*
 * Declares chainable setters for a related-content model: an optional id and a list of Picture
 * objects, each returning the builder.
 */
package com.tortefen.android.feature.shop.goods.detail;

import androidx.annotation.Nullable;

import com.tortefen.network.model.media.Picture;

import java.util.List;

public interface GoodsDetailRelatedContentModelBuilder {
    GoodsDetailRelatedContentModelBuilder setId(@Nullable CharSequence id);

    GoodsDetailRelatedContentModelBuilder setPictures(List<Picture> list);
}
