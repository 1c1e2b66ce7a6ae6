package com.tortefen.android.feature.feed.reactions.state;

import com.tortefen.android.feature.style.factory.CommentsUseCase;
import com.tortefen.android.feature.style.factory.LikeStyleUseCase;
import com.tortefen.android.feature.style.factory.ReactionsUseCase;
import com.tortefen.android.feature.style.factory.UnlikeStyleUseCase;

/**
 * repositoryProvider, contentProvider, mapperProvider and cacheProvider supply the reactions,
 * comments, like and unlike use cases, in that order.
 */
public final class FeedDetailViewModelFactory {
  private final f.a.a<ReactionsUseCase> repositoryProvider;

  private final f.a.a<CommentsUseCase> contentProvider;

  private final f.a.a<LikeStyleUseCase> mapperProvider;

  private final f.a.a<UnlikeStyleUseCase> cacheProvider;

  public FeedDetailViewModelFactory(f.a.a<ReactionsUseCase> repositoryProvider,
      f.a.a<CommentsUseCase> contentProvider, f.a.a<LikeStyleUseCase> mapperProvider,
      f.a.a<UnlikeStyleUseCase> cacheProvider) {
    this.repositoryProvider = repositoryProvider;
    this.contentProvider = contentProvider;
    this.mapperProvider = mapperProvider;
    this.cacheProvider = cacheProvider;
  }

  public static FeedDetailViewModelFactory create(
      f.a.a<ReactionsUseCase> repositoryProvider, f.a.a<CommentsUseCase> contentProvider,
      f.a.a<LikeStyleUseCase> mapperProvider, f.a.a<UnlikeStyleUseCase> cacheProvider) {
    return new FeedDetailViewModelFactory(repositoryProvider, contentProvider, mapperProvider,
        cacheProvider);
  }

  /**
   * The four dependency types all differ, so swapping two arguments fails to compile.
   */
  public static StyleReactionsViewModel newInstance(StyleReactionsState state,
      ReactionsUseCase repository, CommentsUseCase content, LikeStyleUseCase mapper,
      UnlikeStyleUseCase cache) {
    return new StyleReactionsViewModel(state, repository, content, mapper, cache);
  }

  /**
   * Every build calls get() on all four suppliers again.
   */
  public StyleReactionsViewModel build(StyleReactionsState state) {
    return newInstance(state, repositoryProvider.get(), contentProvider.get(), mapperProvider.get(),
        cacheProvider.get());
  }
}
