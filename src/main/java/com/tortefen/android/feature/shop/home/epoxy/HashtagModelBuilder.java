/*
 * Chainable builder contract implemented by StoreHomeCatalogHashtagModel. There, the
 * selectedCatalog value becomes the selected hashtag, and the Integer callback given to
 * selectionListener becomes the hashtag selection handler.
 */
package com.tortefen.android.feature.shop.home.epoxy;

import android.graphics.Rect;

import androidx.annotation.Nullable;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to be used for creating {@link StoreHomeCatalogHashtagModel}.
 */
public interface HashtagModelBuilder {
  HashtagModelBuilder withId(@Nullable CharSequence key);

  HashtagModelBuilder hashtags(List<String> hashtags);

  HashtagModelBuilder selectedCatalog(String padding);

  HashtagModelBuilder selectionListener(Function1<? super Integer, Unit> onSizeChanged);

  HashtagModelBuilder padding(Rect padding);
}
