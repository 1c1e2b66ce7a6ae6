/*
 * Declares a chainable builder contract with key and id methods that take nullable CharSequences.
 */
package com.tortefen.android.feature.shop.brand.detail.epoxy;

import androidx.annotation.Nullable;

public interface BrandDetailCouponModelBuilder {
    BrandDetailCouponModelBuilder key(@Nullable CharSequence p0);

    BrandDetailCouponModelBuilder id(@Nullable CharSequence p0);
}
