/*
 * Declares chained setters for a brand detail item model: its BrandDetailTab, an id, and a Kotlin
 * function taking that tab type, stored as the click listener.
 */
package com.tortefen.android.feature.shop.brand.detail.epoxy;

import androidx.annotation.Nullable;

import com.tortefen.android.feature.shop.brand.detail.BrandDetailState.BrandDetailTab;

public interface BrandDetailItemModelBuilder {
  BrandDetailItemModelBuilder item(BrandDetailTab item);

  BrandDetailItemModelBuilder id(@Nullable CharSequence id);

  BrandDetailItemModelBuilder clickListener(
      kotlin.jvm.functions.Function1<? super BrandDetailTab, kotlin.Unit> clickListener);
}
