package com.tortefen.android.feature.feed.hot;

import androidx.annotation.Nullable;

/**
 * Fluent setter for the skeleton row's optional id, returning the builder for chaining.
 */
public interface HotFeedSkeletonModelBuilder {
    HotFeedSkeletonModelBuilder id(@Nullable CharSequence charSequence);
}
