/*
 * Builds a BeautyFeedLoader around a BeautyContentLoader, the type BeautyPresenterWithDataFactory
 * produces; get takes a loader from the provider on each call and passes it to newInstance, which
 * calls the constructor directly.
 */
package com.tortefen.android.feature.feed.beauty.data;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class BeautyViewModelFactory implements Factory<BeautyFeedLoader> {
  private final Provider<BeautyContentLoader> beautyContentLoader;

  public BeautyViewModelFactory(Provider<BeautyContentLoader> beautyContentLoader) {
    this.beautyContentLoader = beautyContentLoader;
  }

  public static BeautyViewModelFactory create(Provider<BeautyContentLoader> beautyContentLoader) {
    return new BeautyViewModelFactory(beautyContentLoader);
  }

  public static BeautyFeedLoader newInstance(BeautyContentLoader beautyContentLoader) {
    return new BeautyFeedLoader(beautyContentLoader);
  }

  @Override
  public BeautyFeedLoader get() {
    return newInstance(beautyContentLoader.get());
  }
}
