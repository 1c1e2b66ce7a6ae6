package com.tortefen.android.usecase.save;

import com.tortefen.android.repository.CoreRepository;

/**
 * Each get() returns a new SaveUseCase built over the CoreRepository supplied at that call.
 */
public final class SaveUseCaseFactory implements c.b.d_2<SaveUseCase> {
  private final f.a.a<CoreRepository> coreRepositoryProvider;

  public SaveUseCaseFactory(f.a.a<CoreRepository> coreRepositoryProvider) {
    this.coreRepositoryProvider = coreRepositoryProvider;
  }

  public static SaveUseCaseFactory create(f.a.a<CoreRepository> coreRepositoryProvider) {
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
