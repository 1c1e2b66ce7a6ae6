package com.tortefen.android.feature.feed.beauty.data;

import com.tortefen.android.api.ApiServiceManager;

/**
 * Builds a new BeautyRepository on every get() call; nothing here caches the result.
 */
public final class BeautyPresenterFactory implements c.b.d_2<BeautyRepository> {
  private final f.a.a<ApiServiceManager> apiServiceManager;

  public BeautyPresenterFactory(f.a.a<ApiServiceManager> apiServiceManager) {
    this.apiServiceManager = apiServiceManager;
  }

  public static BeautyPresenterFactory create(f.a.a<ApiServiceManager> apiServiceManager) {
    return new BeautyPresenterFactory(apiServiceManager);
  }

  /**
   * Static so callers holding an ApiServiceManager can build the repository without a factory
   * instance.
   */
  public static BeautyRepository newInstance(ApiServiceManager apiServiceManager) {
    return new BeautyRepository(apiServiceManager);
  }

  @Override
  public BeautyRepository get() {
    return newInstance(this.apiServiceManager.get());
  }
}
