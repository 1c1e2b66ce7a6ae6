/*
 * Chained setters for a banner background model. Each returns the builder, so the color and id
 * calls can follow one another.
 */
package com.tortefen.android.feature.feed.shared.banner;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

public interface BannerBackgroundModelBuilder {
    BannerBackgroundModelBuilder bannerBackgroundColor(@ColorInt Integer color);

    BannerBackgroundModelBuilder id(@Nullable CharSequence id);
}
