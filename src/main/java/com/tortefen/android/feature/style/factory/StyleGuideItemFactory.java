package com.tortefen.android.feature.style.factory;

import c.b.d_2;
import com.tortefen.android.repository.FeedsRepository;
import f.a.a;

/**
 * get() calls provider.get() each time and builds a new CommentsUseCase around it. This factory
 * stores only the provider.
 */
public final class StyleGuideItemFactory implements d_2<CommentsUseCase> {
  private final a<FeedsRepository> provider;

  public StyleGuideItemFactory(a<FeedsRepository> provider) {
    this.provider = provider;
  }

  public static StyleGuideItemFactory create(a<FeedsRepository> provider) {
    return new StyleGuideItemFactory(provider);
  }

  /**
   * Builds the use case from a FeedsRepository the caller already holds, bypassing the provider.
   */
  public static CommentsUseCase newInstance(FeedsRepository feedsRepository) {
    return new CommentsUseCase(feedsRepository);
  }

  @Override
  public CommentsUseCase get() {
    return newInstance(provider.get());
  }
}
