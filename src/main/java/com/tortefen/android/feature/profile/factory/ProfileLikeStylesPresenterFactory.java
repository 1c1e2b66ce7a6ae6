/*
 * Builds GetUserStyleListUseCase objects that need two collaborators, an ApiServiceManager and a
 * FeedsRepository, each held behind its own provider. get resolves both and passes them to
 * newInstance in the same order the use case constructor takes them.
 */
package com.tortefen.android.feature.profile.factory;

import com.tortefen.android.api.ApiServiceManager;
import com.tortefen.android.repository.FeedsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProfileLikeStylesPresenterFactory implements Factory<GetUserStyleListUseCase> {
  private final Provider<ApiServiceManager> apiServiceManagerProvider;

  private final Provider<FeedsRepository> feedsRepositoryProvider;

  public ProfileLikeStylesPresenterFactory(Provider<ApiServiceManager> apiServiceManagerProvider,
      Provider<FeedsRepository> feedsRepositoryProvider) {
    this.apiServiceManagerProvider = apiServiceManagerProvider;
    this.feedsRepositoryProvider = feedsRepositoryProvider;
  }

  @Override
  public GetUserStyleListUseCase get() {
    // Both providers are called on each request, the API manager first, and a new use case is
    // returned every time.
    return newInstance(apiServiceManagerProvider.get(), feedsRepositoryProvider.get());
  }

  public static ProfileLikeStylesPresenterFactory create(
      Provider<ApiServiceManager> apiServiceManagerProvider,
      Provider<FeedsRepository> feedsRepositoryProvider) {
    return new ProfileLikeStylesPresenterFactory(apiServiceManagerProvider, feedsRepositoryProvider);
  }

  /**
   * Static, so code that already holds both objects can build the use case without going through
   * the providers.
   */
  public static GetUserStyleListUseCase newInstance(ApiServiceManager apiServiceManager,
      FeedsRepository feedsRepository) {
    return new GetUserStyleListUseCase(apiServiceManager, feedsRepository);
  }
}
