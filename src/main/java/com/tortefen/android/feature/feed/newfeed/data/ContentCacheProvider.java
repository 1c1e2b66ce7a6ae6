package com.tortefen.android.feature.feed.newfeed.data;

import com.tortefen.android.api.ApiServiceManager;

public final class ContentCacheProvider implements c.b.d_2<NewFeedPageRepository> {
  private final f.a.a<ApiServiceManager> sourceProvider;

  public ContentCacheProvider(f.a.a<ApiServiceManager> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  public static ContentCacheProvider create(f.a.a<ApiServiceManager> sourceProvider) {
    return new ContentCacheProvider(sourceProvider);
  }

  public static NewFeedPageRepository newInstance(ApiServiceManager source) {
    return new NewFeedPageRepository(source);
  }

  @Override
  public NewFeedPageRepository get() {
    // Constructs a new NewFeedPageRepository on every call, using whatever the ApiServiceManager
    // supplier returns at that moment.
    return newInstance(sourceProvider.get());
  }
}
