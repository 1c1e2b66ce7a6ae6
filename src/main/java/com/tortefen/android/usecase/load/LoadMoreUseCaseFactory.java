package com.tortefen.android.usecase.load;

import com.tortefen.android.repository.CoreRepository;

/**
 * Builds a fresh LoadMoreUseCase on each get(), so two calls never return the same instance.
 */
public final class LoadMoreUseCaseFactory implements c.b.d_2<LoadMoreUseCase> {
  private final f.a.a<CoreRepository> coreRepositoryProvider;

  public LoadMoreUseCaseFactory(f.a.a<CoreRepository> coreRepositoryProvider) {
    this.coreRepositoryProvider = coreRepositoryProvider;
  }

  public static LoadMoreUseCaseFactory create(f.a.a<CoreRepository> coreRepositoryProvider) {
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
