package com.tortefen.android.feature.upload;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

public interface UploadItemModelBuilder {
  UploadItemModelBuilder setTitleRes(@StringRes int uploadTypeTitle);

  UploadItemModelBuilder setOnClick(@Nullable View.OnClickListener onClick);

  /**
   * Varargs, so any number of badges may be passed. As annotated, the whole array may also be
   * null.
   */
  UploadItemModelBuilder setBadges(@Nullable Number... badges);
}
