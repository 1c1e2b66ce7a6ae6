package com.tortefen.android.feature.feed.oldhashtag;

import com.tortefen.android.repository.HashtagRepository;

/**
 * Builds OldHashtagFeedViewModel. repositoryProvider, loaderProvider, cacheProvider and
 * dataSourceProvider supply the follow checker, view logger, unfollow use case and repository
 * respectively.
 */
public final class HashtagFeedViewModelFactory {
  private final f.a.a<HashtagFollowChecker> repositoryProvider;

  private final f.a.a<HashtagViewLogger> loaderProvider;

  private final f.a.a<HashtagUnfollowUseCase> cacheProvider;

  private final f.a.a<HashtagRepository> dataSourceProvider;

  public HashtagFeedViewModelFactory(f.a.a<HashtagFollowChecker> repositoryProvider,
      f.a.a<HashtagViewLogger> loaderProvider, f.a.a<HashtagUnfollowUseCase> cacheProvider,
      f.a.a<HashtagRepository> dataSourceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.loaderProvider = loaderProvider;
    this.cacheProvider = cacheProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  public static HashtagFeedViewModelFactory create(
      f.a.a<HashtagFollowChecker> repositoryProvider,
      f.a.a<HashtagViewLogger> loaderProvider, f.a.a<HashtagUnfollowUseCase> cacheProvider,
      f.a.a<HashtagRepository> dataSourceProvider) {
    return new HashtagFeedViewModelFactory(repositoryProvider, loaderProvider, cacheProvider, dataSourceProvider);
  }

  /**
   * The four dependency types differ, so a swapped argument fails to compile.
   */
  public static OldHashtagFeedViewModel newInstance(HashtagFeedState state,
      HashtagFollowChecker repository, HashtagViewLogger loader, HashtagUnfollowUseCase cache,
      HashtagRepository dataSource) {
    return new OldHashtagFeedViewModel(state, repository, loader, cache, dataSource);
  }

  /**
   * All four suppliers are called again on each build.
   */
  public OldHashtagFeedViewModel build(HashtagFeedState state) {
    return newInstance(state, repositoryProvider.get(), loaderProvider.get(), cacheProvider.get(), dataSourceProvider.get());
  }
}
