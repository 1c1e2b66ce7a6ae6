/*
 * Builds StyleReactionsViewModel from a caller-given StyleReactionsState and four use cases
 * (reactions, comments, like and unlike), each taken from its own provider. create bundles the
 * providers into a factory, newInstance performs the bare constructor call, and build connects
 * them by resolving every provider per call.
 */
package com.tortefen.android.feature.feed.reactions.state;

import javax.inject.Provider;
import com.tortefen.android.feature.style.factory.CommentsUseCase;
import com.tortefen.android.feature.style.factory.LikeStyleUseCase;
import com.tortefen.android.feature.style.factory.ReactionsUseCase;
import com.tortefen.android.feature.style.factory.UnlikeStyleUseCase;

public final class FeedDetailViewModelFactory {
  private final Provider<ReactionsUseCase> repositoryProvider;

  private final Provider<CommentsUseCase> contentProvider;

  private final Provider<LikeStyleUseCase> mapperProvider;

  private final Provider<UnlikeStyleUseCase> cacheProvider;

  public FeedDetailViewModelFactory(Provider<ReactionsUseCase> repositoryProvider,
      Provider<CommentsUseCase> contentProvider, Provider<LikeStyleUseCase> mapperProvider,
      Provider<UnlikeStyleUseCase> cacheProvider) {
    this.repositoryProvider = repositoryProvider;
    this.contentProvider = contentProvider;
    this.mapperProvider = mapperProvider;
    this.cacheProvider = cacheProvider;
  }

  public static FeedDetailViewModelFactory create(
      Provider<ReactionsUseCase> repositoryProvider, Provider<CommentsUseCase> contentProvider,
      Provider<LikeStyleUseCase> mapperProvider, Provider<UnlikeStyleUseCase> cacheProvider) {
    return new FeedDetailViewModelFactory(repositoryProvider, contentProvider, mapperProvider,
        cacheProvider);
  }

  public static StyleReactionsViewModel newInstance(StyleReactionsState state,
      ReactionsUseCase repository, CommentsUseCase content, LikeStyleUseCase mapper,
      UnlikeStyleUseCase cache) {
    // Arguments follow the constructor's order: state, reactions use case, comments use case, like
    // use case, then unlike use case.
    return new StyleReactionsViewModel(state, repository, content, mapper, cache);
  }

  public StyleReactionsViewModel build(StyleReactionsState state) {
    // Providers are read in field order on every call, so building two view models queries each
    // provider twice.
    return newInstance(state, repositoryProvider.get(), contentProvider.get(), mapperProvider.get(),
        cacheProvider.get());
  }
}
