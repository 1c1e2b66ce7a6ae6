/*
 * Chained setters used to configure an add-media row: a nullable id key and a nullable click
 * listener.
 */
package com.tortefen.android.feature.upload;

import android.view.View;

import androidx.annotation.Nullable;

public interface AddMediaItemModelBuilder {
  AddMediaItemModelBuilder id(@Nullable CharSequence key);

  AddMediaItemModelBuilder setOnClick(@Nullable View.OnClickListener onClick);
}
