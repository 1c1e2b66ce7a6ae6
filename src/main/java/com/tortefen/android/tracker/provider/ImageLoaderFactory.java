package com.tortefen.android.tracker.provider;

import app.user.remote.api.RemoteApi;

/**
 * Each get() wraps the RemoteApi supplied at that moment in a new ApiAnalyticsTracker; no tracker
 * is reused.
 */
public final class ImageLoaderFactory implements c.b.d_2<ApiAnalyticsTracker> {
  private final f.a.a<RemoteApi> remoteApiProvider;

  public ImageLoaderFactory(f.a.a<RemoteApi> remoteApiProvider) {
    this.remoteApiProvider = remoteApiProvider;
  }

  @Override
  public ApiAnalyticsTracker get() {
    return newInstance(remoteApiProvider.get());
  }

  public static ImageLoaderFactory create(f.a.a<RemoteApi> remoteApiProvider) {
    return new ImageLoaderFactory(remoteApiProvider);
  }

  public static ApiAnalyticsTracker newInstance(RemoteApi remoteApi) {
    return new ApiAnalyticsTracker(remoteApi);
  }
}
