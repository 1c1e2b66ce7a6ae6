/*
 * Declares chainable setters for a row with a left thumbnail, label and sub label. Separate click
 * handlers can be set for the icon, label, sub label and the whole item.
 */
package com.tortefen.ui.designsystem.list.compact;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

/**
 * Builder for a left thumbnail / text list item with a sub label and click listeners.
 */
public interface LeftThumbnailTextBuilder {
  LeftThumbnailTextBuilder setThumbnailUrl(String url);

  /**
   * Takes a boxed Integer, so callers may pass null instead of a resource id.
   */
  LeftThumbnailTextBuilder setThumbnailResId(@DrawableRes Integer thumbnailRes);

  LeftThumbnailTextBuilder setLabelEndDrawable(Drawable drawable);

  LeftThumbnailTextBuilder setLabel(@Nullable CharSequence label);

  LeftThumbnailTextBuilder setOnIconClick(View.OnClickListener onClickListener);

  LeftThumbnailTextBuilder setOnSubLabelClick(View.OnClickListener onClickListener);

  LeftThumbnailTextBuilder setOnLabelClick(View.OnClickListener onClickListener);

  LeftThumbnailTextBuilder setSubLabel(@Nullable CharSequence subLabel);

  LeftThumbnailTextBuilder setOnItemClicked(View.OnClickListener onClickListener);
}
