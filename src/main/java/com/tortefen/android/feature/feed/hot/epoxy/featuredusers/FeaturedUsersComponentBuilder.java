/*
 * Declares the chainable calls that FeaturedUsersComponentModel implements: a composite id built
 * from keys, and a visibility-state listener. Each call returns the builder.
 */
package com.tortefen.android.feature.feed.hot.epoxy.featuredusers;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.ModelGroupHolder;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface FeaturedUsersComponentBuilder {
    FeaturedUsersComponentBuilder ids(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

    FeaturedUsersComponentBuilder setVisibilityStateChangedListener(OnModelVisibilityStateChangedListener<FeaturedUsersComponentModel, ModelGroupHolder> listener);
}
