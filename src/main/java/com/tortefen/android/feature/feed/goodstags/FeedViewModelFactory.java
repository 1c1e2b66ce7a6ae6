/*
 * Builds GoodsTagsViewModel instances from a caller-supplied GoodsTagsState plus a FeedsRepository
 * and a StyleRemovalUseCase taken from injected providers. create makes the factory, newInstance
 * is the bare constructor call, and build joins them by resolving both providers.
 */
package com.tortefen.android.feature.feed.goodstags;

import javax.inject.Provider;
import com.tortefen.android.feature.style.factory.StyleRemovalUseCase;
import com.tortefen.android.repository.FeedsRepository;

public final class FeedViewModelFactory {
  private final Provider<FeedsRepository> repositoryProvider;

  private final Provider<StyleRemovalUseCase> mapperProvider;

  public FeedViewModelFactory(Provider<FeedsRepository> repositoryProvider,
      Provider<StyleRemovalUseCase> mapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
  }

  public static FeedViewModelFactory create(Provider<FeedsRepository> repositoryProvider,
      Provider<StyleRemovalUseCase> mapperProvider) {
    return new FeedViewModelFactory(repositoryProvider, mapperProvider);
  }

  public static GoodsTagsViewModel newInstance(GoodsTagsState state,
      FeedsRepository repository, StyleRemovalUseCase mapper) {
    return new GoodsTagsViewModel(state, repository, mapper);
  }

  public GoodsTagsViewModel build(GoodsTagsState state) {
    // Both providers are queried on every build call, repository first, so each view model gets
    // whatever instances the providers hand out at that moment.
    return newInstance(state, repositoryProvider.get(), mapperProvider.get());
  }
}
