/*
 * Dagger factory that produces a NewFeedPageRepository backed by the ApiServiceManager from its
 * provider; get resolves that provider and passes the result to newInstance, which does the
 * construction.
 */
package com.tortefen.android.feature.feed.newfeed.data;

import javax.inject.Provider;
import dagger.internal.Factory;
import com.tortefen.android.api.ApiServiceManager;

public final class ContentCacheProvider implements Factory<NewFeedPageRepository> {
  private final Provider<ApiServiceManager> sourceProvider;

  public ContentCacheProvider(Provider<ApiServiceManager> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  public static ContentCacheProvider create(Provider<ApiServiceManager> sourceProvider) {
    return new ContentCacheProvider(sourceProvider);
  }

  public static NewFeedPageRepository newInstance(ApiServiceManager source) {
    return new NewFeedPageRepository(source);
  }

  @Override
  public NewFeedPageRepository get() {
    // A new repository is constructed on every get call, each time with a freshly resolved
    // ApiServiceManager.
    return newInstance(sourceProvider.get());
  }
}
