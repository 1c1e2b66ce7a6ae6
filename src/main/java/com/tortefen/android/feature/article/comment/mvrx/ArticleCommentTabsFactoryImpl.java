package com.tortefen.android.feature.article.comment.mvrx;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ArticleCommentTabsFactoryImpl implements ArticleCommentViewModel.Factory {
  private final ArticleCommentTabsViewModelCreator factory;

  ArticleCommentTabsFactoryImpl(ArticleCommentTabsViewModelCreator factory) {
    this.factory = factory;
  }

  public static Provider<ArticleCommentViewModel.Factory> create(ArticleCommentTabsViewModelCreator factory) {
    // InstanceFactory hands back this one factory on every get(); each create call still
    // builds a new view model.
    return InstanceFactory.create(new ArticleCommentTabsFactoryImpl(factory));
  }

  @Override public ArticleCommentViewModel create(ArticleCommentTabsState state) {
    return factory.get(state);
  }
}
