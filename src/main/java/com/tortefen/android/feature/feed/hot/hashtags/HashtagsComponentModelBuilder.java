package com.tortefen.android.feature.feed.hot.hashtags;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.b1;
import com.airbnb.epoxy.r0;

/**
 * Chainable setters for the hashtags component model.
 */
public interface HashtagsComponentModelBuilder {
    HashtagsComponentModelBuilder onVisibilityStateChanged(b1<HashtagsComponentModel, r0> b1Var);

    HashtagsComponentModelBuilder withId(@Nullable CharSequence charSequence);
}
