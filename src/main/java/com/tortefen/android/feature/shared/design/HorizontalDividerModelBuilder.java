package com.tortefen.android.feature.shared.design;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

/**
 * Fluent setters for a HorizontalDivider model; every call returns the builder so settings can be
 * chained.
 */
public interface HorizontalDividerModelBuilder {
  /**
   * Set modifier for setting custom divider height.
   */

  HorizontalDividerModelBuilder dividerHeight(int dividerHeight);

  /**
   * Set modifier for setting divider color.
   */

  HorizontalDividerModelBuilder color(@ColorRes Integer color);

  /**
   * Set modifier for setting divider drawable.
   */

  HorizontalDividerModelBuilder dividerDrawable(@DrawableRes Integer dividerDrawable);

  HorizontalDividerModelBuilder id(@Nullable CharSequence id);

  /**
   * Also accepts a string key paired with a numeric id.
   */
  HorizontalDividerModelBuilder id(@Nullable CharSequence key, long id);

  HorizontalDividerModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);
}
