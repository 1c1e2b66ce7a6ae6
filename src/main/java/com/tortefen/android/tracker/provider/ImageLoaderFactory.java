package com.tortefen.android.tracker.provider;

import app.api.ApiService;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() wraps the ApiService supplied at that moment in a new ApiAnalyticsTracker; no tracker
 * is reused.
 */
public final class ImageLoaderFactory implements Factory<ApiAnalyticsTracker> {
  private final Provider<ApiService> remoteApiProvider;

  public ImageLoaderFactory(Provider<ApiService> remoteApiProvider) {
    this.remoteApiProvider = remoteApiProvider;
  }

  @Override
  public ApiAnalyticsTracker get() {
    return newInstance(remoteApiProvider.get());
  }

  public static ImageLoaderFactory create(Provider<ApiService> remoteApiProvider) {
    return new ImageLoaderFactory(remoteApiProvider);
  }

  public static ApiAnalyticsTracker newInstance(ApiService remoteApi) {
    return new ApiAnalyticsTracker(remoteApi);
  }
}
