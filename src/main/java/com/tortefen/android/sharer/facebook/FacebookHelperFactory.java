/*
 * Dagger factory that produces a FacebookSharer around a FacebookContentCreator taken from its
 * provider.
 */
package com.tortefen.android.sharer.facebook;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FacebookHelperFactory implements Factory<FacebookSharer> {
  private final Provider<FacebookContentCreator> provider;

  public FacebookHelperFactory(Provider<FacebookContentCreator> provider) {
    this.provider = provider;
  }

  /**
   * Each call asks the provider again and returns a fresh FacebookSharer; whether the creator is
   * shared is up to that provider.
   */
  @Override
  public FacebookSharer get() {
    return newInstance(provider.get());
  }

  public static FacebookHelperFactory create(Provider<FacebookContentCreator> provider) {
    return new FacebookHelperFactory(provider);
  }

  public static FacebookSharer newInstance(FacebookContentCreator creator) {
    return new FacebookSharer(creator);
  }
}
