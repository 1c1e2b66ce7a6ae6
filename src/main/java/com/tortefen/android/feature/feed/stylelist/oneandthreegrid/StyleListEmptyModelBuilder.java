/*
 * Exposes only the item identifier setter, because the empty row has no data to configure.
 */
package com.tortefen.android.feature.feed.stylelist.oneandthreegrid;

import androidx.annotation.Nullable;

public interface StyleListEmptyModelBuilder {

  StyleListEmptyModelBuilder setItemIdentifier(@Nullable CharSequence id);
}
