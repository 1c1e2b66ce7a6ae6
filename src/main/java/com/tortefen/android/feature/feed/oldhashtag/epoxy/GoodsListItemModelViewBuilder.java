/*
 * Declares the chainable setters for a goods list item model: each returns the builder so calls
 * can be strung together, and GoodsListItemModelViewModel implements every one of them.
 */
package com.tortefen.android.feature.feed.oldhashtag.epoxy;

import android.view.View;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface GoodsListItemModelViewBuilder {

    GoodsListItemModelViewBuilder setLoadGoodsUrl(String loadGoodsUrl);


    GoodsListItemModelViewBuilder setSoldOutMessage(@Nullable CharSequence helpTextRes);


    GoodsListItemModelViewBuilder setPrice(GoodsListItemModelView.PriceValue price);


    GoodsListItemModelViewBuilder setIds(@Nullable CharSequence ids, @Nullable CharSequence... extraIds);

    /**
     * Takes a visibility-state listener; the implementing model stores it and invokes it from
     * onVisibilityStateChanged whenever it is non-null.
     */
    GoodsListItemModelViewBuilder setOnModelClickListener(OnModelVisibilityStateChangedListener<GoodsListItemModelViewModel, GoodsListItemModelView> listener);

    GoodsListItemModelViewBuilder setSpanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    GoodsListItemModelViewBuilder setBrandName(@Nullable CharSequence brandName);

    GoodsListItemModelViewBuilder setGoodsName(@Nullable CharSequence goodsName);

    GoodsListItemModelViewBuilder setClickCard(View.OnClickListener clickCard);

}
