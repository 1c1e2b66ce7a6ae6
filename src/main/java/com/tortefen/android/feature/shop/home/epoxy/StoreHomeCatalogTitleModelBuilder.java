/*
 * Builder contract implemented by StoreHomeCatalogTitleModel. Each setter returns the builder so
 * calls can be chained, and the three text setters accept null.
 */
package com.tortefen.android.feature.shop.home.epoxy;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * A builder interface to be used for creating {@link StoreHomeCatalogTitleModel}.
 */
public interface StoreHomeCatalogTitleModelBuilder {
  /**
   * The first key and any extra keys are passed together to the base id, forming a single model
   * id.
   */
  StoreHomeCatalogTitleModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... keys);

  StoreHomeCatalogTitleModelBuilder padding(Rect view);

  StoreHomeCatalogTitleModelBuilder couponInfo(@Nullable CharSequence view);

  StoreHomeCatalogTitleModelBuilder endedAt(@Nullable CharSequence view);

  StoreHomeCatalogTitleModelBuilder title(@Nullable CharSequence view);

  StoreHomeCatalogTitleModelBuilder onClick(View.OnClickListener onClick);
}
