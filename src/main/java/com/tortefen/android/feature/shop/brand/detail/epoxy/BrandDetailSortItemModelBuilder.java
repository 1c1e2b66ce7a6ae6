/*
 * Chained setters for the sort item model. Each returns the builder, so selected, id, click
 * listener and title can be set in a single expression.
 */
package com.tortefen.android.feature.shop.brand.detail.epoxy;

import android.view.View;

import androidx.annotation.Nullable;

public interface BrandDetailSortItemModelBuilder {
    BrandDetailSortItemModelBuilder selected(Boolean selected);

    BrandDetailSortItemModelBuilder id(@Nullable CharSequence id);

    BrandDetailSortItemModelBuilder onClick(View.OnClickListener onClickListener);

    BrandDetailSortItemModelBuilder title(@Nullable CharSequence title);
}
