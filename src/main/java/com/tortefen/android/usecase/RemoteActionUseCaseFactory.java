/*
 * Makes RemoteActionUseCase instances that each wrap an ApiService. The service is taken from the
 * held Provider only when get() runs, not at construction, so the Provider decides whether use
 * cases share one service. Every get() still builds a new use case.
 */
package com.tortefen.android.usecase;

import com.tortefen.android.network.api.service.ApiService;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RemoteActionUseCaseFactory implements Factory<RemoteActionUseCase> {
  private final Provider<ApiService> apiServiceProvider;

  public RemoteActionUseCaseFactory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static RemoteActionUseCaseFactory create(Provider<ApiService> apiServiceProvider) {
    return new RemoteActionUseCaseFactory(apiServiceProvider);
  }

  public static RemoteActionUseCase newInstance(ApiService apiService) {
    return new RemoteActionUseCase(apiService);
  }

  @Override
  public RemoteActionUseCase get() {
    return newInstance(apiServiceProvider.get());
  }
}
