/*
 * Chainable setters for a GoodsDetailQnaItem model: keys, the mine and reply flags, an author
 * name, createdAt text, content and a click listener, each returning the builder so calls can
 * follow one another.
 */
package com.tortefen.android.feature.shop.goods.detail;

import android.view.View;

import androidx.annotation.Nullable;

public interface GoodsDetailQnaItemModelBuilder {

    GoodsDetailQnaItemModelBuilder setMine(Boolean mine);

    /**
     * @param id a key to uniquely identify the item in a list
     */
    GoodsDetailQnaItemModelBuilder setIds(@Nullable CharSequence id, @Nullable CharSequence... ids);

    GoodsDetailQnaItemModelBuilder setAuthorName(@Nullable CharSequence authorName);

    GoodsDetailQnaItemModelBuilder setOnClick(View.OnClickListener onClick);

    GoodsDetailQnaItemModelBuilder setCreatedAt(@Nullable CharSequence createdAt);

    GoodsDetailQnaItemModelBuilder setHasReply(Boolean hasReply);

    GoodsDetailQnaItemModelBuilder setContent(@Nullable CharSequence content);
}
