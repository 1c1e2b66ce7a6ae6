/*
 * Declares the chainable setters for filling a ContainerHashtag model: a hashtag list, a
 * ContainerHashtag.OnHashtagClickListener passed to setStyle, an id or key, and a visibility-state
 * listener.
 */
package com.tortefen.ui.designsystem.container;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.tortefen.network.model.component.HashtagItem;

import java.util.List;

public interface ContainerHashtagModelBuilder {
    ContainerHashtagModelBuilder setStyle(ContainerHashtag.OnHashtagClickListener style);

    ContainerHashtagModelBuilder id(@Nullable CharSequence key);

    /**
     * key takes a nullable CharSequence like id, and each returns the builder so calls chain.
     */
    ContainerHashtagModelBuilder key(@Nullable CharSequence key);

    ContainerHashtagModelBuilder setOnVisibilityChangedListener(OnModelVisibilityStateChangedListener<ContainerHashtagModel, ContainerHashtag> listener);

    ContainerHashtagModelBuilder setHashtags(List<HashtagItem> hashtags);
}
