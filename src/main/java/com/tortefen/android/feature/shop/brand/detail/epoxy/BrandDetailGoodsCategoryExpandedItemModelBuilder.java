package com.tortefen.android.feature.shop.brand.detail.epoxy;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * Builder interface for {@link BrandDetailGoodsCategoryExpandedItemModel} epoxy model.
 */
public interface BrandDetailGoodsCategoryExpandedItemModelBuilder {
    /**
     * Label and tags together only form the model id; the text shown comes from setLabel alone.
     */
    BrandDetailGoodsCategoryExpandedItemModelBuilder setLabelAndTags(@Nullable CharSequence label, @Nullable CharSequence... tags);

    /**
     * @param value Item text.
     */
    BrandDetailGoodsCategoryExpandedItemModelBuilder setLabel(@Nullable CharSequence value);

    /**
     * @param value Click observer for the item.
     */
    BrandDetailGoodsCategoryExpandedItemModelBuilder setOnClick(View.OnClickListener value);

    /**
     * A null callback is passed through to the model unchanged.
     */
    BrandDetailGoodsCategoryExpandedItemModelBuilder setSpanSizeOverride(@Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
