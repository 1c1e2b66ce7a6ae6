package com.tortefen.android.feature.feed.goodstags;

import com.tortefen.android.feature.style.factory.StyleRemovalUseCase;
import com.tortefen.android.repository.FeedsRepository;

/**
 * Builds GoodsTagsViewModel instances. The state comes from the caller; the repository and the
 * StyleRemovalUseCase come from the two suppliers on each build.
 */
public final class FeedViewModelFactory {
  private final f.a.a<FeedsRepository> repositoryProvider;

  private final f.a.a<StyleRemovalUseCase> mapperProvider;

  public FeedViewModelFactory(f.a.a<FeedsRepository> repositoryProvider,
      f.a.a<StyleRemovalUseCase> mapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
  }

  public static FeedViewModelFactory create(f.a.a<FeedsRepository> repositoryProvider,
      f.a.a<StyleRemovalUseCase> mapperProvider) {
    return new FeedViewModelFactory(repositoryProvider, mapperProvider);
  }

  public static GoodsTagsViewModel newInstance(GoodsTagsState state,
      FeedsRepository repository, StyleRemovalUseCase mapper) {
    return new GoodsTagsViewModel(state, repository, mapper);
  }

  /**
   * Calls get() on both suppliers every time, so each view model gets whatever they return at that
   * moment.
   */
  public GoodsTagsViewModel build(GoodsTagsState state) {
    return newInstance(state, repositoryProvider.get(), mapperProvider.get());
  }
}
