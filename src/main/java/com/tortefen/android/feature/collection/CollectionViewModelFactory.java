/*
 * Builds CollectionViewModel instances for Dagger. get reads a CollectionRepository and an
 * ApiServiceManager from the providers on every call and hands them to newInstance, so each get
 * returns a new view model. create only wraps the providers, and newInstance builds a view model
 * from dependencies that are already available.
 */
package com.tortefen.android.feature.collection;

import com.tortefen.android.api.ApiServiceManager;
import com.tortefen.android.repository.CollectionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectionViewModelFactory implements Factory<CollectionViewModel> {
  private final Provider<CollectionRepository> repositoryProvider;
  private final Provider<ApiServiceManager> apiServiceManagerProvider;

  public CollectionViewModelFactory(Provider<CollectionRepository> repositoryProvider,
      Provider<ApiServiceManager> apiServiceManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.apiServiceManagerProvider = apiServiceManagerProvider;
  }

  public static CollectionViewModelFactory create(Provider<CollectionRepository> repositoryProvider,
      Provider<ApiServiceManager> apiServiceManagerProvider) {
    return new CollectionViewModelFactory(repositoryProvider, apiServiceManagerProvider);
  }

  public static CollectionViewModel newInstance(CollectionRepository repository, ApiServiceManager apiServiceManager) {
    return new CollectionViewModel(repository, apiServiceManager);
  }

  @Override
  public CollectionViewModel get() {
    // The repository is fetched before the API manager; whether either value is shared is up to
    // its provider.
    return newInstance(repositoryProvider.get(), apiServiceManagerProvider.get());
  }
}
