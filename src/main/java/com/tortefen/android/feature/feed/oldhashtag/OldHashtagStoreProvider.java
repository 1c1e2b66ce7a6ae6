package com.tortefen.android.feature.feed.oldhashtag;

import com.tortefen.android.repository.HashtagRepository;

public final class OldHashtagStoreProvider implements c.b.d_2<HashtagViewLogger> {
  private final f.a.a<HashtagRepository> sourceProvider;

  public OldHashtagStoreProvider(f.a.a<HashtagRepository> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  public static OldHashtagStoreProvider create(f.a.a<HashtagRepository> sourceProvider) {
    return new OldHashtagStoreProvider(sourceProvider);
  }

  public static HashtagViewLogger newInstance(HashtagRepository source) {
    return new HashtagViewLogger(source);
  }

  @Override
  public HashtagViewLogger get() {
    // Every call builds a new HashtagViewLogger around the HashtagRepository that the supplier
    // returns at that moment.
    return newInstance(sourceProvider.get());
  }
}
