package com.tortefen.android.feature.feed.shared.banner;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

/**
 * Setters return the builder so that calls can be chained.
 */
public interface BannerBackgroundModelBuilder {
    /**
     * Takes a boxed Integer, and a model never given a color binds null.
     */
    BannerBackgroundModelBuilder setBannerBackgroundColor(@ColorInt Integer color);

    BannerBackgroundModelBuilder setId(@Nullable CharSequence id);
}
