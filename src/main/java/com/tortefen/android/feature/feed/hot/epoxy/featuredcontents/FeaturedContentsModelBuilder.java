/*
 * Chained setters for FeaturedContentsComponent: an id key and a listener for visibility-state
 * changes.
 */
package com.tortefen.android.feature.feed.hot.epoxy.featuredcontents;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.ModelGroupHolder;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface FeaturedContentsModelBuilder {
    FeaturedContentsModelBuilder setId(@Nullable CharSequence id);

    FeaturedContentsModelBuilder setOnVisibilityChangedListener(OnModelVisibilityStateChangedListener<FeaturedContentsComponent, ModelGroupHolder> listener);
}
