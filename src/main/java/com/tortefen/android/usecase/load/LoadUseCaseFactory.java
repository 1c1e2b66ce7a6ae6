package com.tortefen.android.usecase.load;

import com.tortefen.android.repository.CoreRepository;

/**
 * Each get() returns a new LoadUseCase built over the CoreRepository supplied at that call.
 */
public final class LoadUseCaseFactory implements c.b.d_2<LoadUseCase> {
  private final f.a.a<CoreRepository> coreRepositoryProvider;

  public LoadUseCaseFactory(f.a.a<CoreRepository> coreRepositoryProvider) {
    this.coreRepositoryProvider = coreRepositoryProvider;
  }

  public static LoadUseCaseFactory create(f.a.a<CoreRepository> coreRepositoryProvider) {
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
