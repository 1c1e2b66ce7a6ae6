/*
 * Declares a chainable model builder: both methods return the builder, so a nullable key and the
 * pictures can be set in one chain.
 */
package com.tortefen.android.feature.shop.goods.detail;

import androidx.annotation.Nullable;

import com.tortefen.network.model.media.Picture;

import java.util.List;

public interface GoodsDetailHeaderImageModelBuilder {
  GoodsDetailHeaderImageModelBuilder withId(@Nullable CharSequence key);

  GoodsDetailHeaderImageModelBuilder setPictures(List<Picture> pictures);
}
