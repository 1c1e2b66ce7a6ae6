/*
 * Chainable setter contract for a products model. It takes a list of
 * BrandDetailState.GoodsCategory entries, a single product with its index, an expanded flag and
 * two Kotlin callbacks.
 */
package com.tortefen.android.feature.shop.brand.detail.epoxy;

import androidx.annotation.Nullable;

import com.tortefen.android.feature.shop.brand.detail.BrandDetailState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface BrandDetailProductsModelBuilder {
    BrandDetailProductsModelBuilder product(BrandDetailState.GoodsCategory product);

    BrandDetailProductsModelBuilder index(Integer index);

    /**
     * Receives the clicked GoodsCategory and returns Unit, so a Kotlin lambda fits directly.
     */
    BrandDetailProductsModelBuilder onProductClick(Function1<? super BrandDetailState.GoodsCategory, Unit> onProductClick);

    BrandDetailProductsModelBuilder expanded(boolean expanded);

    BrandDetailProductsModelBuilder id(@Nullable CharSequence id);

    BrandDetailProductsModelBuilder products(List<BrandDetailState.GoodsCategory> products);

    BrandDetailProductsModelBuilder onExpandedChanged(Function1<? super Boolean, Unit> onExpandedChanged);
}
