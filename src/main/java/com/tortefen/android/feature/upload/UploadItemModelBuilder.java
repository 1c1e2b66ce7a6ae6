/*
 * Chained setters for an upload row: a string resource id for the category label, a nullable click
 * listener, and a nullable varargs of numbers stored as ids.
 */
package com.tortefen.android.feature.upload;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

public interface UploadItemModelBuilder {
  UploadItemModelBuilder categoryLabel(@StringRes int uploadTypeTitle);

  UploadItemModelBuilder clickListener(@Nullable View.OnClickListener onClick);

  UploadItemModelBuilder ids(@Nullable Number... badges);
}
