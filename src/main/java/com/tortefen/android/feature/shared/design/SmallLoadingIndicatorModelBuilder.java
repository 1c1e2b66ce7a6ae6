/*
 * Chainable builder that SmallLoadingIndicatorModel implements, with id and padding setters.
 */
package com.tortefen.android.feature.shared.design;

import android.graphics.Rect;

import androidx.annotation.Nullable;

public interface SmallLoadingIndicatorModelBuilder
{
  SmallLoadingIndicatorModelBuilder id(@Nullable CharSequence id);

  /**
   * padding
   */
  SmallLoadingIndicatorModelBuilder setPadding(Rect padding);
}
