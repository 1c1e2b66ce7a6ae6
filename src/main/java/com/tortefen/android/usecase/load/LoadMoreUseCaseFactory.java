/*
 * Makes LoadMoreUseCase instances, each built around a CoreRepository. The repository is fetched
 * from the held Provider only inside get(), so the factory can exist before the repository does.
 * Each get() returns a new use case.
 */
package com.tortefen.android.usecase.load;

import com.tortefen.android.repository.CoreRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoadMoreUseCaseFactory implements Factory<LoadMoreUseCase> {
  private final Provider<CoreRepository> coreRepositoryProvider;

  public LoadMoreUseCaseFactory(Provider<CoreRepository> coreRepositoryProvider) {
    this.coreRepositoryProvider = coreRepositoryProvider;
  }

  public static LoadMoreUseCaseFactory create(Provider<CoreRepository> coreRepositoryProvider) {
    return new LoadMoreUseCaseFactory(coreRepositoryProvider);
  }

  public static LoadMoreUseCase newInstance(CoreRepository coreRepository) {
    return new LoadMoreUseCase(coreRepository);
  }

  @Override
  public LoadMoreUseCase get() {
    return newInstance(coreRepositoryProvider.get());
  }
}
