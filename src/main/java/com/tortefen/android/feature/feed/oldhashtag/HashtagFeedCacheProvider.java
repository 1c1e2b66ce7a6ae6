package com.tortefen.android.feature.feed.oldhashtag;

import com.tortefen.android.repository.HashtagRepository;

public final class HashtagFeedCacheProvider implements c.b.d_2<HashtagUnfollowUseCase> {
  private final f.a.a<HashtagRepository> sourceProvider;

  public HashtagFeedCacheProvider(f.a.a<HashtagRepository> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  public static HashtagFeedCacheProvider create(f.a.a<HashtagRepository> sourceProvider) {
    return new HashtagFeedCacheProvider(sourceProvider);
  }

  public static HashtagUnfollowUseCase newInstance(HashtagRepository source) {
    return new HashtagUnfollowUseCase(source);
  }

  @Override
  public HashtagUnfollowUseCase get() {
    // Builds a new HashtagUnfollowUseCase per call. This is the type HashtagFeedViewModelFactory
    // reads through its cacheProvider field.
    return newInstance(sourceProvider.get());
  }
}
