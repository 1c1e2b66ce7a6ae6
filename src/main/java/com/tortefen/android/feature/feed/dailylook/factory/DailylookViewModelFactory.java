/*
 * Dagger factory that makes a DailyLookFeedLoader from a GetDailyLookWithReaction provider. get
 * reads the provider and calls newInstance, and create wraps the provider.
 */
package com.tortefen.android.feature.feed.dailylook.factory;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DailylookViewModelFactory implements Factory<DailyLookFeedLoader> {
  private final Provider<GetDailyLookWithReaction> getDailyLookWithReactionProvider;

  public DailylookViewModelFactory(Provider<GetDailyLookWithReaction> getDailyLookWithReactionProvider) {
    this.getDailyLookWithReactionProvider = getDailyLookWithReactionProvider;
  }

  @Override
  public DailyLookFeedLoader get() {
    // No caching here: every call reads the provider and builds a new loader.
    return newInstance(getDailyLookWithReactionProvider.get());
  }

  public static DailylookViewModelFactory create(Provider<GetDailyLookWithReaction> getDailyLookWithReactionProvider) {
    return new DailylookViewModelFactory(getDailyLookWithReactionProvider);
  }

  public static DailyLookFeedLoader newInstance(GetDailyLookWithReaction getDailyLookWithReaction) {
    return new DailyLookFeedLoader(getDailyLookWithReaction);
  }
}
