/*
 * Adapts PageCacheFactory to the provider type's key-taking Factory interface, so create(key)
 * forwards to pageCacheFactory.get(key). The static create wraps one adapter in an
 * InstanceFactory, so every get() on that Provider returns the same adapter.
 */
package com.tortefen.android.tracker.provider;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class PageCacheProvider implements AppsFlyerProvider.Factory {
  private final PageCacheFactory pageCacheFactory;

  PageCacheProvider(PageCacheFactory pageCacheFactory) {
    this.pageCacheFactory = pageCacheFactory;
  }

  @Override
  public AppsFlyerProvider create(String key) {
    return pageCacheFactory.get(key);
  }

  public static Provider<AppsFlyerProvider.Factory> create(PageCacheFactory pageCacheFactory) {
    return InstanceFactory.create(new PageCacheProvider(pageCacheFactory));
  }
}
