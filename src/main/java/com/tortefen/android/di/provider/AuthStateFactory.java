/*
 * Creates a BrandRankingGateway around a ShopRepository. get resolves the repository provider on
 * each call and passes it to newInstance, which calls the constructor; create wraps a provider in
 * a new factory.
 */
package com.tortefen.android.di.provider;

import dagger.internal.Factory;
import com.tortefen.android.repository.ShopRepository;
import javax.inject.Provider;

public final class AuthStateFactory implements Factory<BrandRankingGateway> {
  private final Provider<ShopRepository> repositoryProvider;

  public AuthStateFactory(Provider<ShopRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BrandRankingGateway get() {
    return newInstance(repositoryProvider.get());
  }

  public static AuthStateFactory create(Provider<ShopRepository> repositoryProvider) {
    return new AuthStateFactory(repositoryProvider);
  }

  public static BrandRankingGateway newInstance(ShopRepository repository) {
    // Each call constructs a new gateway; no null check is made on the repository.
    return new BrandRankingGateway(repository);
  }
}
