/*
 * Dagger factory that produces a NewFeedRepository around an ApiServiceManager: get resolves the
 * provider, then newInstance calls the constructor.
 */
package com.tortefen.android.feature.feed.newfeed.data;

import javax.inject.Provider;
import dagger.internal.Factory;
import com.tortefen.android.api.ApiServiceManager;

public final class ContentStoreProvider implements Factory<NewFeedRepository> {
  private final Provider<ApiServiceManager> sourceProvider;

  public ContentStoreProvider(Provider<ApiServiceManager> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  public static ContentStoreProvider create(Provider<ApiServiceManager> sourceProvider) {
    return new ContentStoreProvider(sourceProvider);
  }

  public static NewFeedRepository newInstance(ApiServiceManager source) {
    return new NewFeedRepository(source);
  }

  @Override
  public NewFeedRepository get() {
    // Nothing is cached, so repeated get calls return separate NewFeedRepository objects.
    return newInstance(sourceProvider.get());
  }
}
