/*
 * Fluent setters for the retry guide model: a no-argument retry callback and an id.
 */
package com.tortefen.ui.widgets;

import androidx.annotation.Nullable;

import kotlin.Unit;

public interface RetryGuideViewBuilder {
    
    RetryGuideViewBuilder onRetry(kotlin.jvm.functions.Function0<Unit> onRetry);

    RetryGuideViewBuilder id(@Nullable CharSequence key);

}
