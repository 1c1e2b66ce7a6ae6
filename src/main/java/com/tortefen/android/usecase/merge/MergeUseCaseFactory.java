/*
 * Makes MergeUseCase instances that need two repositories, a SupportRepository and a
 * CoreRepository, each held as a Provider. get() fetches both at call time and passes them to
 * newInstance() in support-then-core order, which matches the MergeUseCase constructor. create()
 * builds the factory for injection, and newInstance() lets callers that already hold both
 * repositories skip the Providers.
 */
package com.tortefen.android.usecase.merge;

import com.tortefen.android.repository.CoreRepository;
import com.tortefen.android.repository.SupportRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MergeUseCaseFactory implements Factory<MergeUseCase> {
  private final Provider<SupportRepository> supportRepositoryProvider;
  private final Provider<CoreRepository> coreRepositoryProvider;

  public MergeUseCaseFactory(Provider<SupportRepository> supportRepositoryProvider,
      Provider<CoreRepository> coreRepositoryProvider) {
    this.supportRepositoryProvider = supportRepositoryProvider;
    this.coreRepositoryProvider = coreRepositoryProvider;
  }

  public static MergeUseCaseFactory create(Provider<SupportRepository> supportRepositoryProvider,
      Provider<CoreRepository> coreRepositoryProvider) {
    return new MergeUseCaseFactory(supportRepositoryProvider, coreRepositoryProvider);
  }

  public static MergeUseCase newInstance(SupportRepository supportRepository,
      CoreRepository coreRepository) {
    return new MergeUseCase(supportRepository, coreRepository);
  }

  @Override
  public MergeUseCase get() {
    // The support repository is fetched before the core one. If either Provider throws, no use
    // case is created.
    return newInstance(supportRepositoryProvider.get(), coreRepositoryProvider.get());
  }
}
