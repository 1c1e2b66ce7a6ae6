/*
 * Creates Old_HashtagFeedViewModel objects from a caller-given HashtagFeedState plus four
 * dependencies, each drawn from its own provider. create bundles the providers into a factory,
 * newInstance is the plain constructor call, and build connects them by resolving all four
 * providers and forwarding to newInstance.
 */
package com.tortefen.android.feature.feed.oldhashtag;

import javax.inject.Provider;
import com.tortefen.android.repository.HashtagRepository;

/**
 * Builds Old_HashtagFeedViewModel. repositoryProvider, loaderProvider, cacheProvider and
 * dataSourceProvider supply the follow checker, view logger, unfollow use case and repository
 * respectively.
 */
public final class HashtagFeedViewModelFactory {
  private final Provider<HashtagFollowChecker> repositoryProvider;

  private final Provider<HashtagViewLogger> loaderProvider;

  private final Provider<HashtagUnfollowUseCase> cacheProvider;

  private final Provider<HashtagRepository> dataSourceProvider;

  public HashtagFeedViewModelFactory(Provider<HashtagFollowChecker> repositoryProvider,
      Provider<HashtagViewLogger> loaderProvider, Provider<HashtagUnfollowUseCase> cacheProvider,
      Provider<HashtagRepository> dataSourceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.loaderProvider = loaderProvider;
    this.cacheProvider = cacheProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  public static HashtagFeedViewModelFactory create(
      Provider<HashtagFollowChecker> repositoryProvider,
      Provider<HashtagViewLogger> loaderProvider, Provider<HashtagUnfollowUseCase> cacheProvider,
      Provider<HashtagRepository> dataSourceProvider) {
    return new HashtagFeedViewModelFactory(repositoryProvider, loaderProvider, cacheProvider, dataSourceProvider);
  }

  public static Old_HashtagFeedViewModel newInstance(HashtagFeedState state,
      HashtagFollowChecker repository, HashtagViewLogger loader, HashtagUnfollowUseCase cache,
      HashtagRepository dataSource) {
    // Argument order is state, follow checker, view logger, unfollow use case, then repository,
    // matching the constructor.
    return new Old_HashtagFeedViewModel(state, repository, loader, cache, dataSource);
  }

  public Old_HashtagFeedViewModel build(HashtagFeedState state) {
    // Providers are resolved in declaration order on every call and nothing is cached between
    // calls, so two builds can receive different dependency instances.
    return newInstance(state, repositoryProvider.get(), loaderProvider.get(), cacheProvider.get(), dataSourceProvider.get());
  }
}
