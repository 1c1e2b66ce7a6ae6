package com.tortefen.ui.widgets;

import androidx.annotation.Nullable;

import kotlin.v;

/**
 * Setters for a retry guide; each returns the builder so calls can be chained.
 */
public interface RetryGuideViewBuilder {
    
    RetryGuideViewBuilder onRetry(kotlin.b0.c.a<v> onRetry);

    RetryGuideViewBuilder id(@Nullable CharSequence key);

}
