/*
 * Supplies FollowUser objects for injection. Each is constructed through newInstance from a
 * MeRepository fetched from the provider at the time get() is called; create builds the factory
 * itself.
 */
package com.tortefen.android.feature.follows;

import com.tortefen.android.repository.MeRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class StoreFactory implements Factory<FollowUser> {
  private final Provider<MeRepository> provider;

  public StoreFactory(Provider<MeRepository> provider) {
    this.provider = provider;
  }

  @Override
  public FollowUser get() {
    return newInstance(provider.get());
  }

  public static StoreFactory create(Provider<MeRepository> provider) {
    return new StoreFactory(provider);
  }

  public static FollowUser newInstance(MeRepository meRepository) {
    return new FollowUser(meRepository);
  }
}
