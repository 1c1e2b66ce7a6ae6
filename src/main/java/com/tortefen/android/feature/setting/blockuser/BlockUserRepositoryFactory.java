/*
 * Factory for GetBlockedUsersUseCase. get() fetches a MeRepository from the provider on each call
 * and hands it to newInstance, which constructs the use case. create is the static way to build
 * the factory, and newInstance serves callers that already hold a repository.
 */
package com.tortefen.android.feature.setting.blockuser;

import javax.inject.Provider;

import com.tortefen.android.repository.MeRepository;

import dagger.internal.Factory;

public final class BlockUserRepositoryFactory implements Factory<GetBlockedUsersUseCase> {
  private final Provider<MeRepository> repositoryProvider;

  public BlockUserRepositoryFactory(Provider<MeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static BlockUserRepositoryFactory create(Provider<MeRepository> repositoryProvider) {
    return new BlockUserRepositoryFactory(repositoryProvider);
  }

  public static GetBlockedUsersUseCase newInstance(MeRepository repository) {
    return new GetBlockedUsersUseCase(repository);
  }

  @Override
  public GetBlockedUsersUseCase get() {
    return newInstance(repositoryProvider.get());
  }
}
