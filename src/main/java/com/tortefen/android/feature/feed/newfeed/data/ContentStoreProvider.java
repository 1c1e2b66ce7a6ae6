package com.tortefen.android.feature.feed.newfeed.data;

import com.tortefen.android.api.ApiServiceManager;

public final class ContentStoreProvider implements c.b.d_2<NewFeedRepository> {
  private final f.a.a<ApiServiceManager> sourceProvider;

  public ContentStoreProvider(f.a.a<ApiServiceManager> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  public static ContentStoreProvider create(f.a.a<ApiServiceManager> sourceProvider) {
    return new ContentStoreProvider(sourceProvider);
  }

  public static NewFeedRepository newInstance(ApiServiceManager source) {
    return new NewFeedRepository(source);
  }

  @Override
  public NewFeedRepository get() {
    // Constructs a new NewFeedRepository on every call, using whatever the ApiServiceManager
    // supplier returns at that moment.
    return newInstance(sourceProvider.get());
  }
}
