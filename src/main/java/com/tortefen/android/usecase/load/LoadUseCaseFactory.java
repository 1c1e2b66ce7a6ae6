/*
 * Makes LoadUseCase instances around a CoreRepository that is read from the held Provider on every
 * get() call. The factory stores only the Provider, and each call constructs a separate use case
 * through newInstance().
 */
package com.tortefen.android.usecase.load;

import com.tortefen.android.repository.CoreRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoadUseCaseFactory implements Factory<LoadUseCase> {
  private final Provider<CoreRepository> coreRepositoryProvider;

  public LoadUseCaseFactory(Provider<CoreRepository> coreRepositoryProvider) {
    this.coreRepositoryProvider = coreRepositoryProvider;
  }

  public static LoadUseCaseFactory create(Provider<CoreRepository> coreRepositoryProvider) {
    return new LoadUseCaseFactory(coreRepositoryProvider);
  }

  public static LoadUseCase newInstance(CoreRepository coreRepository) {
    return new LoadUseCase(coreRepository);
  }

  @Override
  public LoadUseCase get() {
    return newInstance(coreRepositoryProvider.get());
  }
}
