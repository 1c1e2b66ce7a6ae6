package com.tortefen.android.feature.feed.oldhashtag;

import com.tortefen.android.repository.HashtagRepository;

public final class NewHashtagViewModelProvider implements c.b.d_2<HashtagFeedViewModel> {
  private final f.a.a<HashtagRepository> sourceProvider;

  public NewHashtagViewModelProvider(f.a.a<HashtagRepository> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  public static NewHashtagViewModelProvider create(f.a.a<HashtagRepository> sourceProvider) {
    return new NewHashtagViewModelProvider(sourceProvider);
  }

  /**
   * Returns a view model whose hashtagFeedRepository is still unset; get() fills it in afterwards.
   */
  public static HashtagFeedViewModel newInstance() {
    return new HashtagFeedViewModel();
  }

  @Override
  public HashtagFeedViewModel get() {
    // The repository is injected after construction, so the no-argument constructor cannot use it.
    HashtagFeedViewModel instance = newInstance();
    NewHashtagMembersInjector.injectRepository(instance, sourceProvider.get());
    return instance;
  }
}
