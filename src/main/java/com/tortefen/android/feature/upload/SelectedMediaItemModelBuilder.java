/*
 * Chained setter contract that SelectedMediaItemModel implements; each method returns the builder,
 * so calls can be strung together. The label is taken as raw text, and the two click methods take
 * model-aware callbacks that the model wraps into view listeners.
 */
package com.tortefen.android.feature.upload;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.OnModelClickListener;

/**
 * Builder methods of {@link SelectedMediaItemModel}.
 */
public interface SelectedMediaItemModelBuilder {
    SelectedMediaItemModelBuilder idWithSuffix(@Nullable CharSequence key, long suffix);

    SelectedMediaItemModelBuilder removeEnable(boolean removeEnable);

    SelectedMediaItemModelBuilder thumbnail(String thumbnail);

    SelectedMediaItemModelBuilder label(@Nullable CharSequence label);

    SelectedMediaItemModelBuilder onClick(OnModelClickListener<SelectedMediaItemModel, SelectedMediaItem> onClick);

    SelectedMediaItemModelBuilder onRemoveClick(
            OnModelClickListener<SelectedMediaItemModel, SelectedMediaItem> onRemoveClick);
}
