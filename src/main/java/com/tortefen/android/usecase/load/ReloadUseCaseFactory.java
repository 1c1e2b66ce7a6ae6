/*
 * Makes ReloadUseCase instances, each built around a CoreRepository. The repository is fetched
 * from the held Provider only inside get(), never at construction, and each call returns a new use
 * case through newInstance().
 */
package com.tortefen.android.usecase.load;

import com.tortefen.android.repository.CoreRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReloadUseCaseFactory implements Factory<ReloadUseCase> {
  private final Provider<CoreRepository> coreRepositoryProvider;

  public ReloadUseCaseFactory(Provider<CoreRepository> coreRepositoryProvider) {
    this.coreRepositoryProvider = coreRepositoryProvider;
  }

  public static ReloadUseCaseFactory create(Provider<CoreRepository> coreRepositoryProvider) {
    return new ReloadUseCaseFactory(coreRepositoryProvider);
  }

  public static ReloadUseCase newInstance(CoreRepository coreRepository) {
    return new ReloadUseCase(coreRepository);
  }

  @Override
  public ReloadUseCase get() {
    return newInstance(coreRepositoryProvider.get());
  }
}
