/*
 * Declares a fluent builder for the compact thumbnail row: each method takes one value, such as a
 * click listener, a thumbnail resource id or URL, the primary sub-text, a brand tag or a
 * visibility flag, and returns the builder so calls can be chained.
 */
package com.tortefen.ui.designsystem.list.compact;

import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.tortefen.network.model.upload.BrandTag;

public interface ListH48LeftThumbnailTextSubTextModelBuilder {
  ListH48LeftThumbnailTextSubTextModelBuilder onPrimarySubTextClick(View.OnClickListener listener);

  ListH48LeftThumbnailTextSubTextModelBuilder onSecondarySubTextClick(View.OnClickListener listener);

  ListH48LeftThumbnailTextSubTextModelBuilder thumbnailRes(@DrawableRes Integer resId);

  ListH48LeftThumbnailTextSubTextModelBuilder primarySubText(@Nullable CharSequence primarySubText);

  ListH48LeftThumbnailTextSubTextModelBuilder setLabelVisible(Boolean labelVisible);

  ListH48LeftThumbnailTextSubTextModelBuilder thumbnail(String url);

  ListH48LeftThumbnailTextSubTextModelBuilder brandTag(BrandTag brandTagVisible);

  ListH48LeftThumbnailTextSubTextModelBuilder setThumbnailVisible(Boolean thumbnailVisible);
}
