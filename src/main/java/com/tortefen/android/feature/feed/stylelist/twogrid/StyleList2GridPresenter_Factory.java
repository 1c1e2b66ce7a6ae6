/*
 * Builds StyleList2GridViewModel instances from a caller-supplied StyleList2GridState plus four
 * use cases drawn from providers. The providers are captured once, by the constructor or the
 * static create. On every call, createPresenter asks each provider for a value, so the view model
 * receives whatever those providers hand out at that moment. newInstance is the plain constructor
 * path for callers that already hold the dependencies.
 */
package com.tortefen.android.feature.feed.stylelist.twogrid;

import com.tortefen.android.feature.style.factory.DeleteStyleUseCase;
import com.tortefen.android.feature.style.factory.LikeStyleUseCase;
import com.tortefen.android.feature.style.factory.UnlikeStyleUseCase;
import javax.inject.Provider;

public final class StyleList2GridPresenter_Factory {
  /**
   * The field names do not match their types: this one supplies GetNextStyleListUseCase, and the
   * next three supply the delete, like and unlike use cases, in that order.
   */
  private final Provider<GetNextStyleListUseCase> cacheProvider;

  private final Provider<DeleteStyleUseCase> filterProvider;

  private final Provider<LikeStyleUseCase> stateProvider;

  private final Provider<UnlikeStyleUseCase> repositoryProvider;

  public StyleList2GridPresenter_Factory(
      Provider<GetNextStyleListUseCase> cacheProvider,
      Provider<DeleteStyleUseCase> filterProvider,
      Provider<LikeStyleUseCase> stateProvider,
      Provider<UnlikeStyleUseCase> repositoryProvider) {
    this.cacheProvider = cacheProvider;
    this.filterProvider = filterProvider;
    this.stateProvider = stateProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public StyleList2GridViewModel createPresenter(StyleList2GridState state) {
    return newInstance(
        state,
        cacheProvider.get(),
        filterProvider.get(),
        stateProvider.get(),
        repositoryProvider.get());
  }

  public static StyleList2GridPresenter_Factory create(
      Provider<GetNextStyleListUseCase> cacheProvider,
      Provider<DeleteStyleUseCase> filterProvider,
      Provider<LikeStyleUseCase> stateProvider,
      Provider<UnlikeStyleUseCase> repositoryProvider) {
    return new StyleList2GridPresenter_Factory(
        cacheProvider, filterProvider, stateProvider, repositoryProvider);
  }

  public static StyleList2GridViewModel newInstance(
      StyleList2GridState state,
      GetNextStyleListUseCase getNextStyleListUseCase,
      DeleteStyleUseCase deleteStyleUseCase,
      LikeStyleUseCase likeStyleUseCase,
      UnlikeStyleUseCase unlikeStyleUseCase) {
    return new StyleList2GridViewModel(
        state, getNextStyleListUseCase, deleteStyleUseCase, likeStyleUseCase, unlikeStyleUseCase);
  }
}
