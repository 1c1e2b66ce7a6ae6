/*
 * Declares the chained setters of the empty-list model, each returning the builder.
 */
package com.tortefen.android.feature.upload.mvrx.review.mylist;

import androidx.annotation.Nullable;

public interface MyReviewListEmptyBuilder {
    MyReviewListEmptyBuilder withDescription(@Nullable CharSequence description);

    MyReviewListEmptyBuilder withId(@Nullable CharSequence id);
}
