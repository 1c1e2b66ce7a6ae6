/*
 * Declares chained setters for an EditorialCardLarge1to1PostModel: cover, title, author name, a
 * featured flag, an Epoxy key with optional extra parts, and click and visibility-state listeners
 * typed to that model and its EditorialCardLarge1to1Post view. Each method returns the builder, so
 * calls can be chained.
 */
package com.tortefen.android.feature.shared.design;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelClickListener;

/**
 * Builder for {@link EditorialCardLarge1to1PostModel}.
 */
public interface EditorialCardLarge1to1PostBuilder {
    EditorialCardLarge1to1PostBuilder setClickModelListener(OnModelClickListener<EditorialCardLarge1to1PostModel, EditorialCardLarge1to1Post> clickListener);

    EditorialCardLarge1to1PostBuilder setCover(String cover);

    EditorialCardLarge1to1PostBuilder setKey(@Nullable CharSequence key);

    /**
     * The extra args are combined with the key to form the model's id.
     */
    EditorialCardLarge1to1PostBuilder setKeyArgs(@Nullable CharSequence key, @Nullable CharSequence... args);

    EditorialCardLarge1to1PostBuilder setVisibilityChangedListener(OnModelVisibilityStateChangedListener<EditorialCardLarge1to1PostModel, EditorialCardLarge1to1Post> visibilityChangedListener);

    EditorialCardLarge1to1PostBuilder setTitle(@Nullable CharSequence title);

    EditorialCardLarge1to1PostBuilder setAuthorName(String authorName);

    EditorialCardLarge1to1PostBuilder setFeatured(boolean featured);
}
