/*
 * Fluent setters for the empty-media list model; each returns the builder so calls can chain.
 */
package com.tortefen.ui.feature.upload;

import androidx.annotation.Nullable;

public interface EmptyMediaViewBuilder {
    
    EmptyMediaViewBuilder id(@Nullable CharSequence key);

    EmptyMediaViewBuilder icon(int icon);

    EmptyMediaViewBuilder description(@Nullable CharSequence description);

}
