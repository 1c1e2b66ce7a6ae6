package com.tortefen.android.usecase.save;

import com.tortefen.android.repository.CoreRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes SaveUseCase instances around a CoreRepository fetched from the held Provider each time
 * get() runs. The factory keeps no repository itself, and every call constructs a new use case
 * through newInstance().
 */
public final class SaveUseCaseFactory implements Factory<SaveUseCase> {
  private final Provider<CoreRepository> coreRepositoryProvider;

  public SaveUseCaseFactory(Provider<CoreRepository> coreRepositoryProvider) {
    this.coreRepositoryProvider = coreRepositoryProvider;
  }

  public static SaveUseCaseFactory create(Provider<CoreRepository> coreRepositoryProvider) {
    return new SaveUseCaseFactory(coreRepositoryProvider);
  }

  public static SaveUseCase newInstance(CoreRepository coreRepository) {
    return new SaveUseCase(coreRepository);
  }

  @Override
  public SaveUseCase get() {
    return newInstance(coreRepositoryProvider.get());
  }
}
