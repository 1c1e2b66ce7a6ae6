/*
 * Builds StyleListViewModel instances from an initial state and two dependencies taken from
 * providers; newInstance is the plain constructor call, and createViewModel fetches both
 * dependencies first.
 */
package com.tortefen.android.feature.feed.stylelist.oneandthreegrid;

import com.tortefen.android.api.ApiServiceManager;
import com.tortefen.android.feature.style.factory.DeleteStyleUseCase;

import javax.inject.Provider;

public final class StyleListViewModelFactory {
  private final Provider<ApiServiceManager> repositoryProvider;

  private final Provider<DeleteStyleUseCase> styleRepositoryProvider;

  public StyleListViewModelFactory(Provider<ApiServiceManager> repositoryProvider,
      Provider<DeleteStyleUseCase> styleRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.styleRepositoryProvider = styleRepositoryProvider;
  }

  public static StyleListViewModelFactory create(
      Provider<ApiServiceManager> repositoryProvider,
      Provider<DeleteStyleUseCase> styleRepositoryProvider) {
    return new StyleListViewModelFactory(repositoryProvider, styleRepositoryProvider);
  }

  public static StyleListViewModel newInstance(StyleListState initialState,
      ApiServiceManager repository, DeleteStyleUseCase styleRepository) {
    return new StyleListViewModel(initialState, repository, styleRepository);
  }

  public StyleListViewModel createViewModel(StyleListState initialState) {
    // The providers are queried on each call, so each view model gets whatever instances they
    // return at that moment rather than ones captured when the factory was made.
    return newInstance(initialState, repositoryProvider.get(), styleRepositoryProvider.get());
  }
}
