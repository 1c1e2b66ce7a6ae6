package com.tortefen.android.feature.feed.shared.banner;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

/**
 * A builder interface for creating {@link ContentsBannerTextModel}.
 *
 */
public interface ContentsBannerTextModelBuilder {

    /**
     * Colors are boxed Integer, so null is accepted and passed to the view unchanged.
     */
    ContentsBannerTextModelBuilder setBackgroundColor(@ColorInt Integer backgroundColor);

    ContentsBannerTextModelBuilder setSubTitle(@Nullable CharSequence subTitle);

    ContentsBannerTextModelBuilder id(@Nullable CharSequence key);

    ContentsBannerTextModelBuilder setTextColor(@ColorInt Integer textColor);

    ContentsBannerTextModelBuilder setTitle(@Nullable CharSequence title);

    /**
     * Sets the key and numeric id together, through F7.
     */
    ContentsBannerTextModelBuilder id(@Nullable CharSequence key, long id);
}
