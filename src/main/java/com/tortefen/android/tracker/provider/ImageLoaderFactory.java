package com.tortefen.android.tracker.provider;

import app.user.remote.api.RemoteApi;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() wraps the RemoteApi supplied at that moment in a new ApiAnalyticsTracker; no tracker
 * is reused.
 */
public final class ImageLoaderFactory implements Factory<ApiAnalyticsTracker> {
  private final Provider<RemoteApi> remoteApiProvider;

  public ImageLoaderFactory(Provider<RemoteApi> remoteApiProvider) {
    this.remoteApiProvider = remoteApiProvider;
  }

  @Override
  public ApiAnalyticsTracker get() {
    return newInstance(remoteApiProvider.get());
  }

  public static ImageLoaderFactory create(Provider<RemoteApi> remoteApiProvider) {
    return new ImageLoaderFactory(remoteApiProvider);
  }

  public static ApiAnalyticsTracker newInstance(RemoteApi remoteApi) {
    return new ApiAnalyticsTracker(remoteApi);
  }
}
