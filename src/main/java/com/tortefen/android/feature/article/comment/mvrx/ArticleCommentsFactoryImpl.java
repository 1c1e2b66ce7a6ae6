package com.tortefen.android.feature.article.comment.mvrx;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ArticleCommentsFactoryImpl implements ArticleCommentsViewModel.ViewModelFactory {
  private final ArticleCommentsViewModelCreator factory;

  ArticleCommentsFactoryImpl(ArticleCommentsViewModelCreator factory) {
    this.factory = factory;
  }

  public static Provider<ArticleCommentsViewModel.ViewModelFactory> create(ArticleCommentsViewModelCreator factory) {
    // The returned provider always yields this same factory; only create produces new
    // objects, one for each state passed in.
    return InstanceFactory.create(new ArticleCommentsFactoryImpl(factory));
  }

  @Override public ArticleCommentsViewModel create(ArticleCommentsState state) {
    return factory.get(state);
  }
}
