/*
 * Makes RemoteUseCase instances around an ApiService fetched from the held Provider at each get()
 * call. A new use case is built per call, while the Provider decides whether the service instance
 * is shared.
 */
package com.tortefen.android.usecase;

import com.tortefen.android.network.api.service.ApiService;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RemoteUseCaseFactory implements Factory<RemoteUseCase> {
  private final Provider<ApiService> apiServiceProvider;

  public RemoteUseCaseFactory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static RemoteUseCaseFactory create(Provider<ApiService> apiServiceProvider) {
    return new RemoteUseCaseFactory(apiServiceProvider);
  }

  public static RemoteUseCase newInstance(ApiService apiService) {
    return new RemoteUseCase(apiService);
  }

  @Override
  public RemoteUseCase get() {
    return newInstance(apiServiceProvider.get());
  }
}
