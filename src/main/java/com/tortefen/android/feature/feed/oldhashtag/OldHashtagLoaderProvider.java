package com.tortefen.android.feature.feed.oldhashtag;

import com.tortefen.android.repository.HashtagRepository;

public final class OldHashtagLoaderProvider implements c.b.d_2<HashtagFollowChecker> {
  private final f.a.a<HashtagRepository> sourceProvider;

  public OldHashtagLoaderProvider(f.a.a<HashtagRepository> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  public static OldHashtagLoaderProvider create(f.a.a<HashtagRepository> sourceProvider) {
    return new OldHashtagLoaderProvider(sourceProvider);
  }

  public static HashtagFollowChecker newInstance(HashtagRepository source) {
    return new HashtagFollowChecker(source);
  }

  @Override
  public HashtagFollowChecker get() {
    // Every call builds a new HashtagFollowChecker around the HashtagRepository that the supplier
    // returns at that moment.
    return newInstance(sourceProvider.get());
  }
}
