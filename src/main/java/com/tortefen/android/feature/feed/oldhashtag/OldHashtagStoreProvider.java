/*
 * Dagger factory that produces a HashtagViewLogger around a HashtagRepository; get resolves the
 * provider and passes the result to newInstance.
 */
package com.tortefen.android.feature.feed.oldhashtag;

import javax.inject.Provider;
import dagger.internal.Factory;
import com.tortefen.android.repository.HashtagRepository;

public final class OldHashtagStoreProvider implements Factory<HashtagViewLogger> {
  private final Provider<HashtagRepository> sourceProvider;

  public OldHashtagStoreProvider(Provider<HashtagRepository> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  public static OldHashtagStoreProvider create(Provider<HashtagRepository> sourceProvider) {
    return new OldHashtagStoreProvider(sourceProvider);
  }

  public static HashtagViewLogger newInstance(HashtagRepository source) {
    return new HashtagViewLogger(source);
  }

  @Override
  public HashtagViewLogger get() {
    // Each get builds a separate logger, resolving the repository provider anew.
    return newInstance(sourceProvider.get());
  }
}
