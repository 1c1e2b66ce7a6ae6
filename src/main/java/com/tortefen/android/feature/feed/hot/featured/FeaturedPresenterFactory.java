/*
 * Builds FeaturedContentsViewAllViewModel instances from a caller-supplied initial state plus
 * three injected dependencies. dataSourceProvider supplies the UserStore, repositoryProvider the
 * GetFeaturedContentsAllUseCase and useCaseProvider the GetFeaturedContentsUseCase, in the order
 * the constructor takes them. get pulls a value from each provider at call time and passes them
 * with the state to newInstance, which calls the view model's constructor.
 */
package com.tortefen.android.feature.feed.hot.featured;

import app.user.store.UserStore;
import javax.inject.Provider;

public final class FeaturedPresenterFactory {
  private final Provider<UserStore> dataSourceProvider;

  private final Provider<GetFeaturedContentsAllUseCase> repositoryProvider;

  private final Provider<GetFeaturedContentsUseCase> useCaseProvider;

  public FeaturedPresenterFactory(Provider<UserStore> dataSourceProvider, Provider<GetFeaturedContentsAllUseCase> repositoryProvider, Provider<GetFeaturedContentsUseCase> useCaseProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.repositoryProvider = repositoryProvider;
    this.useCaseProvider = useCaseProvider;
  }

  public static FeaturedPresenterFactory create(Provider<UserStore> dataSourceProvider, Provider<GetFeaturedContentsAllUseCase> repositoryProvider, Provider<GetFeaturedContentsUseCase> useCaseProvider) {
    return new FeaturedPresenterFactory(dataSourceProvider, repositoryProvider, useCaseProvider);
  }

  public static FeaturedContentsViewAllViewModel newInstance(FeaturedContentsViewAllState initialState, UserStore dataSource, GetFeaturedContentsAllUseCase repository, GetFeaturedContentsUseCase useCase) {
    return new FeaturedContentsViewAllViewModel(initialState, dataSource, repository, useCase);
  }

  /**
   * Asks every provider again on each call, so whether dependencies are shared between view models
   * depends on how those providers are bound.
   */
  public FeaturedContentsViewAllViewModel get(FeaturedContentsViewAllState initialState) {
    return newInstance(initialState, dataSourceProvider.get(), repositoryProvider.get(), useCaseProvider.get());
  }
}
