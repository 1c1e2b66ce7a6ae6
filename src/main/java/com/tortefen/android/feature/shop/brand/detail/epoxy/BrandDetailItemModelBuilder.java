package com.tortefen.android.feature.shop.brand.detail.epoxy;

import androidx.annotation.Nullable;

import com.tortefen.android.feature.shop.brand.detail.BrandDetailTab;

public interface BrandDetailItemModelBuilder {
  BrandDetailItemModelBuilder item(BrandDetailTab item);

  BrandDetailItemModelBuilder id(@Nullable CharSequence id);

  BrandDetailItemModelBuilder clickListener(
      kotlin.b0.c.l_2<? super BrandDetailTab, kotlin.v> clickListener);
}
