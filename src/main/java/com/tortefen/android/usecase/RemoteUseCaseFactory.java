package com.tortefen.android.usecase;

import com.tortefen.android.network.api.service.ApiService;

/**
 * A new RemoteUseCase is built on each get(), using the ApiService the provider returns at that
 * call.
 */
public final class RemoteUseCaseFactory implements c.b.d_2<RemoteUseCase> {
  private final f.a.a<ApiService> apiServiceProvider;

  public RemoteUseCaseFactory(f.a.a<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static RemoteUseCaseFactory create(f.a.a<ApiService> apiServiceProvider) {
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
