/*
 * Declares a fluent builder for a feed card: every setter returns the builder so calls can chain,
 * and the title, description, message and hint setters accept null.
 */
package com.tortefen.android.feature.feed;

import android.graphics.Rect;

import androidx.annotation.Nullable;

public interface FeedCardBuilder {
    FeedCardBuilder setOnClickListener(kotlin.jvm.functions.Function0<kotlin.Unit> onClickListener);
    FeedCardBuilder setMargins(Rect margins);
    FeedCardBuilder setTitle(@Nullable CharSequence title);
    FeedCardBuilder setDescription(@Nullable CharSequence description);
    FeedCardBuilder setMessage(@Nullable CharSequence message);
    FeedCardBuilder setHint(@Nullable CharSequence hint);
}
