/*
 * Factory for UnblockUserUseCase. get() fetches a MeRepository from the provider on each call and
 * hands it to newInstance, which constructs the use case. create builds the factory, and
 * newInstance serves callers that already hold a repository.
 */
package com.tortefen.android.feature.setting.blockuser;

import javax.inject.Provider;

import com.tortefen.android.repository.MeRepository;

import dagger.internal.Factory;

public final class BlockUserStoreFactory implements Factory<UnblockUserUseCase> {
  private final Provider<MeRepository> repositoryProvider;

  public BlockUserStoreFactory(Provider<MeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static BlockUserStoreFactory create(Provider<MeRepository> repositoryProvider) {
    return new BlockUserStoreFactory(repositoryProvider);
  }

  public static UnblockUserUseCase newInstance(MeRepository repository) {
    return new UnblockUserUseCase(repository);
  }

  @Override
  public UnblockUserUseCase get() {
    return newInstance(repositoryProvider.get());
  }
}
