package com.tortefen.android.feature.feed.beauty.data;

import com.tortefen.android.api.ApiServiceManager;

/**
 * Builds a BeautyContentLoader from an ApiServiceManager and a BeautyRepository, with a new
 * instance on every get().
 */
public final class BeautyPresenterWithDataFactory implements c.b.d_2<BeautyContentLoader> {
  private final f.a.a<ApiServiceManager> apiServiceManager;
  private final f.a.a<BeautyRepository> repository;

  public BeautyPresenterWithDataFactory(f.a.a<ApiServiceManager> apiServiceManager, f.a.a<BeautyRepository> repository) {
    this.apiServiceManager = apiServiceManager;
    this.repository = repository;
  }

  public static BeautyPresenterWithDataFactory create(f.a.a<ApiServiceManager> apiServiceManager, f.a.a<BeautyRepository> repository) {
    return new BeautyPresenterWithDataFactory(apiServiceManager, repository);
  }

  public static BeautyContentLoader newInstance(ApiServiceManager apiServiceManager, BeautyRepository repository) {
    return new BeautyContentLoader(apiServiceManager, repository);
  }

  @Override
  public BeautyContentLoader get() {
    // Resolves apiServiceManager before repository, matching the BeautyContentLoader constructor's
    // argument order.
    return newInstance(this.apiServiceManager.get(), this.repository.get());
  }
}
