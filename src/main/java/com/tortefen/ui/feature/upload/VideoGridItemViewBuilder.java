/*
 * Fluent setters for a video grid cell: id, duration text, thumbnail string and click listener,
 * each returning the builder for chaining.
 */
package com.tortefen.ui.feature.upload;

import android.view.View;

import androidx.annotation.Nullable;

public interface VideoGridItemViewBuilder {
    
    VideoGridItemViewBuilder id(@Nullable CharSequence key);

    VideoGridItemViewBuilder duration(@Nullable CharSequence duration);

    VideoGridItemViewBuilder thumbnail(String url);

    VideoGridItemViewBuilder clickListener(View.OnClickListener clickListener);

}
