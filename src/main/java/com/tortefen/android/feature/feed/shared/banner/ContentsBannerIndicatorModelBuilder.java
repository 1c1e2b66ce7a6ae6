/*
 * Chained setter interface that ContentsBannerIndicatorModel implements; each method returns the
 * builder so calls can be strung together.
 */
package com.tortefen.android.feature.feed.shared.banner;

import androidx.annotation.Nullable;

public interface ContentsBannerIndicatorModelBuilder {
    ContentsBannerIndicatorModelBuilder indicatorLabel(@Nullable CharSequence indicatorLabel);

    ContentsBannerIndicatorModelBuilder id(@Nullable CharSequence key);

    ContentsBannerIndicatorModelBuilder isVisible(boolean visible);
}
