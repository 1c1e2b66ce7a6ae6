/*
 * Chainable builder for the empty-list model, setting its nullable text.
 */
package com.tortefen.android.feature.shop.brand.detail.epoxy;

import androidx.annotation.Nullable;

public interface BrandDetailEmptyModelBuilder {
  BrandDetailEmptyModelBuilder text(@Nullable CharSequence text);
}
