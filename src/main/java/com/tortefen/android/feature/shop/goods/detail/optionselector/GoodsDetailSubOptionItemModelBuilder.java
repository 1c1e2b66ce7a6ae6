/*
 * Declares the chained setters for a sub-option row. Each setter returns the builder, and
 * GoodsDetailSubOptionItemModel implements every one by returning itself after storing the value.
 */
package com.tortefen.android.feature.shop.goods.detail.optionselector;

import android.view.View;

import androidx.annotation.Nullable;

public interface GoodsDetailSubOptionItemModelBuilder {
    GoodsDetailSubOptionItemModelBuilder additionalPrice(Integer num);

    /**
     * Takes one key and then any number of further keys; all of them together form the model's id.
     */
    GoodsDetailSubOptionItemModelBuilder idWithKeys(@Nullable CharSequence charSequence, @Nullable CharSequence... charSequenceArr);

    GoodsDetailSubOptionItemModelBuilder onClick(View.OnClickListener onClickListener);

    GoodsDetailSubOptionItemModelBuilder stock(Integer num);

    GoodsDetailSubOptionItemModelBuilder stockHidden(Boolean bool);

    GoodsDetailSubOptionItemModelBuilder subOptionName(@Nullable CharSequence charSequence);
}
