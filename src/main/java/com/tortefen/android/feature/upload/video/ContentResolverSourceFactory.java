/*
 * Dagger Factory that builds a GetLocalVideosUseCase around a ContentResolver. get resolves the
 * resolver from its provider on each call and passes it to newInstance, so every get returns a new
 * use case.
 */
package com.tortefen.android.feature.upload.video;

import android.content.ContentResolver;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContentResolverSourceFactory implements Factory<GetLocalVideosUseCase> {
  private final Provider<ContentResolver> contentResolverProvider;

  public ContentResolverSourceFactory(Provider<ContentResolver> contentResolverProvider) {
    this.contentResolverProvider = contentResolverProvider;
  }

  @Override
  public GetLocalVideosUseCase get() {
    return newInstance(contentResolverProvider.get());
  }

  public static ContentResolverSourceFactory create(Provider<ContentResolver> contentResolverProvider) {
    return new ContentResolverSourceFactory(contentResolverProvider);
  }

  /**
   * Static, so a caller already holding a ContentResolver can skip the provider.
   */
  public static GetLocalVideosUseCase newInstance(ContentResolver contentResolver) {
    return new GetLocalVideosUseCase(contentResolver);
  }
}
