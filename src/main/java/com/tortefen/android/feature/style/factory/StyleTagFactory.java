package com.tortefen.android.feature.style.factory;

import c.b.d_2;
import com.tortefen.android.repository.SearchRepository;
import f.a.a;

/**
 * Every get() constructs a new SearchStylesUseCase from provider.get(). The factory keeps only the
 * provider.
 */
public final class StyleTagFactory implements d_2<SearchStylesUseCase> {
  private final a<SearchRepository> provider;

  public StyleTagFactory(a<SearchRepository> provider) {
    this.provider = provider;
  }

  public static StyleTagFactory create(a<SearchRepository> provider) {
    return new StyleTagFactory(provider);
  }

  /**
   * Builds the use case straight from a SearchRepository the caller supplies.
   */
  public static SearchStylesUseCase newInstance(SearchRepository searchRepository) {
    return new SearchStylesUseCase(searchRepository);
  }

  @Override
  public SearchStylesUseCase get() {
    return newInstance(provider.get());
  }
}
