/*
 * Declares the chained setters for a hashtags component model: a visibility-state listener and an
 * id from one key, each returning the builder.
 */
package com.tortefen.android.feature.feed.hot.hashtags;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.ModelGroupHolder;

public interface HashtagsComponentModelBuilder {
    HashtagsComponentModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<HashtagsComponentModel, ModelGroupHolder> listener);

    HashtagsComponentModelBuilder withId(@Nullable CharSequence key);
}
