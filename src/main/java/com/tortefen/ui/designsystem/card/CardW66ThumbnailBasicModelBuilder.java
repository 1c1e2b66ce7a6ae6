/*
 * Declares the chaining setters that CardW66ThumbnailBasicModel implements, each returning the
 * builder for chained calls.
 */
package com.tortefen.ui.designsystem.card;

import androidx.annotation.Nullable;

public interface CardW66ThumbnailBasicModelBuilder {
    CardW66ThumbnailBasicModelBuilder setImageUrl(String imageUrl);

    CardW66ThumbnailBasicModelBuilder setLabel(@Nullable CharSequence label);

    CardW66ThumbnailBasicModelBuilder setIds(@Nullable Number... id);

}
