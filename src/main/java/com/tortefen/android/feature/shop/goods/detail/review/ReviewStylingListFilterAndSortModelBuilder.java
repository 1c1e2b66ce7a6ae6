/*
 * Chainable setters for the filter-and-sort model: each returns the builder, and the model
 * implements them by storing the value and returning itself.
 */
package com.tortefen.android.feature.shop.goods.detail.review;

import androidx.annotation.Nullable;

import com.tortefen.android.feature.shared.ThumbnailType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ReviewStylingListFilterAndSortModelBuilder {
    /* Sets the model id from a key. */
    ReviewStylingListFilterAndSortModelBuilder withId(@Nullable CharSequence charSequence);

    /**
     * Takes a nullable Boolean, so callers may pass null; the model forwards it unchanged to the
     * view on bind.
     */
    ReviewStylingListFilterAndSortModelBuilder similarUserFilterEnabled(Boolean bool);

    ReviewStylingListFilterAndSortModelBuilder onSimilarUserFilterClick(Function1<? super Boolean, Unit> onSimilarUserFilterClick);

    ReviewStylingListFilterAndSortModelBuilder viewModeVisible(Boolean bool);

    ReviewStylingListFilterAndSortModelBuilder onViewModeChanged(Function1<? super ThumbnailType, Unit> onViewModeChanged);

    ReviewStylingListFilterAndSortModelBuilder viewMode(ThumbnailType thumbnailType);
}
