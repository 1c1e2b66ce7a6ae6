/*
 * Supplies GetUserByNameUseCase objects backed by an ApiServiceManager; get resolves the manager
 * from the provider and hands it to newInstance, which holds the only constructor call.
 */
package com.tortefen.android.feature.profile.factory;

import com.tortefen.android.api.ApiServiceManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProfileFollowPresenterFactory implements Factory<GetUserByNameUseCase> {
  private final Provider<ApiServiceManager> apiServiceManagerProvider;

  public ProfileFollowPresenterFactory(Provider<ApiServiceManager> apiServiceManagerProvider) {
    this.apiServiceManagerProvider = apiServiceManagerProvider;
  }

  @Override
  public GetUserByNameUseCase get() {
    // Nothing is cached: each call asks the provider again and returns a fresh use case, so
    // whether the manager is shared depends wholly on the provider.
    return newInstance(apiServiceManagerProvider.get());
  }

  public static ProfileFollowPresenterFactory create(
      Provider<ApiServiceManager> apiServiceManagerProvider) {
    return new ProfileFollowPresenterFactory(apiServiceManagerProvider);
  }

  public static GetUserByNameUseCase newInstance(ApiServiceManager apiServiceManager) {
    return new GetUserByNameUseCase(apiServiceManager);
  }
}
