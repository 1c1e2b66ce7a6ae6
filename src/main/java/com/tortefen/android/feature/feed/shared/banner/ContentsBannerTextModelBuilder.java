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
    ContentsBannerTextModelBuilder backgroundColor(@ColorInt Integer backgroundColor);

    ContentsBannerTextModelBuilder subTitle(@Nullable CharSequence subTitle);

    ContentsBannerTextModelBuilder id(@Nullable CharSequence key);

    ContentsBannerTextModelBuilder textColor(@ColorInt Integer textColor);

    ContentsBannerTextModelBuilder title(@Nullable CharSequence title);

    /**
     * Sets the key and numeric id together, through EpoxyModel.id(key, id).
     */
    ContentsBannerTextModelBuilder id(@Nullable CharSequence key, long id);
}
