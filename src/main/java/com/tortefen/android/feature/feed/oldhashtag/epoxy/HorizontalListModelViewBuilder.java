/*
 * Chainable setters for a horizontal list model, each returning the builder; setTitle takes text
 * that must not be null.
 */
package com.tortefen.android.feature.feed.oldhashtag.epoxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface HorizontalListModelViewBuilder {

    HorizontalListModelViewBuilder setViewAll(String viewAll);

    HorizontalListModelViewBuilder setInformation(@Nullable CharSequence information);

    HorizontalListModelViewBuilder setIds(@Nullable CharSequence ids, @Nullable CharSequence... extraIds);

    HorizontalListModelViewBuilder setTitle(@NonNull CharSequence title);

}
