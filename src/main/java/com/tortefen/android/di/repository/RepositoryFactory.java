/*
 * Creates a BestReviewsGateway from an ApiServiceManager. get resolves the manager provider each
 * time and passes it to newInstance, which calls the constructor; create wraps a provider in a new
 * factory.
 */
package com.tortefen.android.di.repository;

import dagger.internal.Factory;
import com.tortefen.android.api.ApiServiceManager;
import javax.inject.Provider;

public final class RepositoryFactory implements Factory<BestReviewsGateway> {
  private final Provider<ApiServiceManager> managerProvider;

  public RepositoryFactory(Provider<ApiServiceManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public BestReviewsGateway get() {
    return newInstance(managerProvider.get());
  }

  public static RepositoryFactory create(Provider<ApiServiceManager> managerProvider) {
    return new RepositoryFactory(managerProvider);
  }

  public static BestReviewsGateway newInstance(ApiServiceManager manager) {
    // Each call yields a new gateway; the manager is passed on without a null check.
    return new BestReviewsGateway(manager);
  }
}
