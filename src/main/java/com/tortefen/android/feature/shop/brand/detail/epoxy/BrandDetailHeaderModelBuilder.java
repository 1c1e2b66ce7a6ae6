/*
 * Declares the chainable setters for a brand detail header model: several texts, a brand name, and
 * click handlers for back, follow and share. Each setter returns the builder so that calls can be
 * chained.
 */
package com.tortefen.android.feature.shop.brand.detail.epoxy;

import android.view.View;

import androidx.annotation.Nullable;

public interface BrandDetailHeaderModelBuilder {
    BrandDetailHeaderModelBuilder setIdentifierText(@Nullable CharSequence value);

    BrandDetailHeaderModelBuilder setNameText(@Nullable CharSequence value);

    /**
     * Unlike the other text setters, which take a nullable CharSequence, this one takes a plain
     * String.
     */
    BrandDetailHeaderModelBuilder setBrandName(String value);

    BrandDetailHeaderModelBuilder setDescriptionText(@Nullable CharSequence value);

    BrandDetailHeaderModelBuilder setOnBackClick(View.OnClickListener value);

    BrandDetailHeaderModelBuilder setSubtitleText(@Nullable CharSequence value);

    BrandDetailHeaderModelBuilder setTitleText(@Nullable CharSequence value);

    BrandDetailHeaderModelBuilder setOnFollowClick(View.OnClickListener value);

    BrandDetailHeaderModelBuilder setOnShareClick(View.OnClickListener value);
}
