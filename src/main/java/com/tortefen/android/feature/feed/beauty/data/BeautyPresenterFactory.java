/*
 * Builds a BeautyRepository from an ApiServiceManager for injection: create wraps the provider,
 * get pulls a manager from it on each call, and newInstance does the construction, so a caller
 * already holding a manager can skip the provider.
 */
package com.tortefen.android.feature.feed.beauty.data;

import javax.inject.Provider;
import dagger.internal.Factory;
import com.tortefen.android.api.ApiServiceManager;

public final class BeautyPresenterFactory implements Factory<BeautyRepository> {
  private final Provider<ApiServiceManager> apiServiceManager;

  public BeautyPresenterFactory(Provider<ApiServiceManager> apiServiceManager) {
    this.apiServiceManager = apiServiceManager;
  }

  public static BeautyPresenterFactory create(Provider<ApiServiceManager> apiServiceManager) {
    return new BeautyPresenterFactory(apiServiceManager);
  }

  public static BeautyRepository newInstance(ApiServiceManager apiServiceManager) {
    return new BeautyRepository(apiServiceManager);
  }

  @Override
  public BeautyRepository get() {
    return newInstance(this.apiServiceManager.get());
  }
}
