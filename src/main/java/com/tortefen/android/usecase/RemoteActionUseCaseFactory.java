package com.tortefen.android.usecase;

import com.tortefen.android.network.api.service.ApiService;

/**
 * Built like RemoteUseCaseFactory: each get() creates a separate RemoteActionUseCase, so two calls
 * never return the same instance.
 */
public final class RemoteActionUseCaseFactory implements c.b.d_2<RemoteActionUseCase> {
  private final f.a.a<ApiService> apiServiceProvider;

  public RemoteActionUseCaseFactory(f.a.a<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static RemoteActionUseCaseFactory create(f.a.a<ApiService> apiServiceProvider) {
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
