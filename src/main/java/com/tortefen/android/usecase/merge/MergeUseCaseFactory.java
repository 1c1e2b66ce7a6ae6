package com.tortefen.android.usecase.merge;

import com.tortefen.android.repository.CoreRepository;
import com.tortefen.android.repository.SupportRepository;

/**
 * The only use-case factory here with two repositories; both are fetched on each get(), not at
 * construction.
 */
public final class MergeUseCaseFactory implements c.b.d_2<MergeUseCase> {
  private final f.a.a<SupportRepository> supportRepositoryProvider;
  private final f.a.a<CoreRepository> coreRepositoryProvider;

  public MergeUseCaseFactory(f.a.a<SupportRepository> supportRepositoryProvider,
      f.a.a<CoreRepository> coreRepositoryProvider) {
    this.supportRepositoryProvider = supportRepositoryProvider;
    this.coreRepositoryProvider = coreRepositoryProvider;
  }

  public static MergeUseCaseFactory create(f.a.a<SupportRepository> supportRepositoryProvider,
      f.a.a<CoreRepository> coreRepositoryProvider) {
    return new MergeUseCaseFactory(supportRepositoryProvider, coreRepositoryProvider);
  }

  /**
   * Support repository first and core second, as the MergeUseCase constructor expects. Their
   * distinct types keep a swapped call from compiling.
   */
  public static MergeUseCase newInstance(SupportRepository supportRepository,
      CoreRepository coreRepository) {
    return new MergeUseCase(supportRepository, coreRepository);
  }

  @Override
  public MergeUseCase get() {
    return newInstance(supportRepositoryProvider.get(), coreRepositoryProvider.get());
  }
}
