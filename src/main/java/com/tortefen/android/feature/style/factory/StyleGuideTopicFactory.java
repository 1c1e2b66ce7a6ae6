package com.tortefen.android.feature.style.factory;

import c.b.d_2;
import com.tortefen.android.repository.FeedsRepository;
import f.a.a;

/**
 * A ReactionsUseCase is built anew on each get(), using whatever FeedsRepository the provider
 * hands back on that call.
 */
public final class StyleGuideTopicFactory implements d_2<ReactionsUseCase> {
  private final a<FeedsRepository> provider;

  public StyleGuideTopicFactory(a<FeedsRepository> provider) {
    this.provider = provider;
  }

  public static StyleGuideTopicFactory create(a<FeedsRepository> provider) {
    return new StyleGuideTopicFactory(provider);
  }

  /**
   * This is the same construction get() uses, open to callers that already hold a FeedsRepository.
   */
  public static ReactionsUseCase newInstance(FeedsRepository feedsRepository) {
    return new ReactionsUseCase(feedsRepository);
  }

  @Override
  public ReactionsUseCase get() {
    return newInstance(provider.get());
  }
}
