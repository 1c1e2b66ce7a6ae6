package com.tortefen.android.feature.feed.following.epoxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Fluent setters used to configure the empty-header row: an optional id and a required non-null
 * title, each returning the builder for chaining.
 */
public interface FollowingFeedEmptyHeaderModelBuilder {
    FollowingFeedEmptyHeaderModelBuilder id(@Nullable CharSequence charSequence);

    FollowingFeedEmptyHeaderModelBuilder title(@NonNull CharSequence titleStringAttributeData);
}
