/*
 * Creates a GoodsOverviewGateway from a ShopRepository. get resolves the repository provider on
 * every call and hands it to newInstance, which invokes the constructor; create builds the
 * factory.
 */
package com.tortefen.android.di.provider;

import dagger.internal.Factory;
import com.tortefen.android.repository.ShopRepository;
import javax.inject.Provider;

public final class UserFactory implements Factory<GoodsOverviewGateway> {
  private final Provider<ShopRepository> repositoryProvider;

  public UserFactory(Provider<ShopRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GoodsOverviewGateway get() {
    return newInstance(repositoryProvider.get());
  }

  public static UserFactory create(Provider<ShopRepository> repositoryProvider) {
    return new UserFactory(repositoryProvider);
  }

  public static GoodsOverviewGateway newInstance(ShopRepository repository) {
    // A new gateway is made on each call, and the repository is passed without a null check.
    return new GoodsOverviewGateway(repository);
  }
}
