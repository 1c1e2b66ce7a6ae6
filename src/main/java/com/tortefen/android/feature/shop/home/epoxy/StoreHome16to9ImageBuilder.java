package com.tortefen.android.feature.shop.home.epoxy;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * A builder interface to be used for creating {@link StoreHome16to9ImageModel}.
 */
public interface StoreHome16to9ImageBuilder {
  /**
   * Every setter returns the builder so calls can be chained. Several id keys together form one
   * identity.
   */
  StoreHome16to9ImageBuilder id(@Nullable CharSequence key, @Nullable CharSequence... keys);

  StoreHome16to9ImageBuilder imageUrl(String view);

  StoreHome16to9ImageBuilder onClick(View.OnClickListener onClick);

  StoreHome16to9ImageBuilder padding(Rect view);
}
