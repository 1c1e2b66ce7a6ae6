/*
 * Declares the chainable setters that LeftThumbnailTextModel implements. Each returns the builder,
 * so calls can be chained.
 */
package com.tortefen.ui.designsystem.list.compact;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

/**
 * Builder for the {@link ListH48LeftThumbnailText} model.
 */
public interface LeftThumbnailTextModelBuilder {
  /**
   * Both id forms set the model's id, from one key or from a key plus extra keys.
   */
  LeftThumbnailTextModelBuilder stringId(@Nullable CharSequence key);

  LeftThumbnailTextModelBuilder stringIdWithSuffixes(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  /**
   * Setting a URL or a resource id each replaces whichever thumbnail source was set before.
   */
  LeftThumbnailTextModelBuilder setThumbnailUrl(String url);

  LeftThumbnailTextModelBuilder setThumbnailResId(@DrawableRes Integer thumbnailRes);

  LeftThumbnailTextModelBuilder setLabelEndDrawable(Drawable drawable);

  LeftThumbnailTextModelBuilder setLabel(@Nullable CharSequence label);

  LeftThumbnailTextModelBuilder setOnItemClicked(View.OnClickListener onClickListener);
}
