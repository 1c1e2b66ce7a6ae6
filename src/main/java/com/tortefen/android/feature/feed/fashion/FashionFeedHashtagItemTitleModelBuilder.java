/*
 * Declares the chainable setters used to configure a hashtag title model: its hashtag, event flag,
 * count, landing URL, click callback, visibility-state listener and an id built from one or more
 * keys. FashionFeedHashtagItemTitleModel implements it, and every method returns the builder so
 * calls chain.
 */
package com.tortefen.android.feature.feed.fashion;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Builder for the Epoxy model of a {@link FashionFeedHashtagItemTitle}.
 */
public interface FashionFeedHashtagItemTitleModelBuilder {

  FashionFeedHashtagItemTitleModelBuilder hashtag(String hashtag);

  FashionFeedHashtagItemTitleModelBuilder event(Boolean event);

  FashionFeedHashtagItemTitleModelBuilder id(@Nullable CharSequence keyFirst,
      @Nullable CharSequence... keyOther);

  FashionFeedHashtagItemTitleModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FashionFeedHashtagItemTitleModel, FashionFeedHashtagItemTitle> onVisibilityStateChangedListener);

  FashionFeedHashtagItemTitleModelBuilder count(Integer count);

  FashionFeedHashtagItemTitleModelBuilder onClick(
      Function1<? super String, Unit> onClick);

  FashionFeedHashtagItemTitleModelBuilder landingUrl(String landingUrl);
}
