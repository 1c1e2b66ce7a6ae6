package com.tortefen.android.usecase.load;

import com.tortefen.android.repository.CoreRepository;

/**
 * Builds a fresh ReloadUseCase on each get(), so two calls never return the same instance.
 */
public final class ReloadUseCaseFactory implements c.b.d_2<ReloadUseCase> {
  private final f.a.a<CoreRepository> coreRepositoryProvider;

  public ReloadUseCaseFactory(f.a.a<CoreRepository> coreRepositoryProvider) {
    this.coreRepositoryProvider = coreRepositoryProvider;
  }

  public static ReloadUseCaseFactory create(f.a.a<CoreRepository> coreRepositoryProvider) {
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
