/*
 * Dagger factory that produces a MessengerSharer around a FacebookContentCreator from its
 * provider; despite its name it builds no presenter.
 */
package com.tortefen.android.sharer.facebook;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FacebookPresenterFactory implements Factory<MessengerSharer> {
  private final Provider<FacebookContentCreator> provider;

  public FacebookPresenterFactory(Provider<FacebookContentCreator> provider) {
    this.provider = provider;
  }

  /**
   * Builds a new MessengerSharer per call and resolves the creator each time.
   */
  @Override
  public MessengerSharer get() {
    return newInstance(provider.get());
  }

  public static FacebookPresenterFactory create(Provider<FacebookContentCreator> provider) {
    return new FacebookPresenterFactory(provider);
  }

  public static MessengerSharer newInstance(FacebookContentCreator creator) {
    return new MessengerSharer(creator);
  }
}
