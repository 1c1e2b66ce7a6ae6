/*
 * Declares the one builder step available for the skeleton model: setting its id.
 */
package com.tortefen.android.feature.feed.hot.featured;

import androidx.annotation.Nullable;

public interface FeaturedContentsSkeletonModelBuilder {
    FeaturedContentsSkeletonModelBuilder setId(@Nullable CharSequence id);
}
