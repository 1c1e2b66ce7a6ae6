/*
 * Builds ArticleCommentViewModel instances from a state the caller supplies, plus an
 * ArticleLoader, a CommentCreator and a CommentUpdater taken from injected providers. get asks
 * each provider afresh on every call and hands everything to newInstance. newInstance can also be
 * called directly when the dependencies are already at hand.
 */
package com.tortefen.android.feature.article.comment.mvrx;

import com.tortefen.android.article.remote.ArticleLoader;
import com.tortefen.android.article.remote.CommentCreator;
import com.tortefen.android.article.remote.CommentUpdater;

import javax.inject.Provider;

public final class ArticleCommentTabsViewModelCreator {
  private final Provider<ArticleLoader> repositoryProvider;
  private final Provider<CommentCreator> interactorProvider;
  private final Provider<CommentUpdater> analyticsProvider;

  public ArticleCommentTabsViewModelCreator(Provider<ArticleLoader> repositoryProvider,
      Provider<CommentCreator> interactorProvider, Provider<CommentUpdater> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.interactorProvider = interactorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static ArticleCommentTabsViewModelCreator create(Provider<ArticleLoader> repositoryProvider,
      Provider<CommentCreator> interactorProvider, Provider<CommentUpdater> analyticsProvider) {
    return new ArticleCommentTabsViewModelCreator(repositoryProvider, interactorProvider, analyticsProvider);
  }

  public static ArticleCommentViewModel newInstance(ArticleCommentTabsState state, ArticleLoader repository,
      CommentCreator interactor, CommentUpdater analytics) {
    return new ArticleCommentViewModel(state, repository, interactor, analytics);
  }

  public ArticleCommentViewModel get(ArticleCommentTabsState state) {
    // Providers are read in constructor order. Whether each get returns a shared or a new object
    // depends on how the provider was bound, not on this class.
    return newInstance(state, repositoryProvider.get(), interactorProvider.get(), analyticsProvider.get());
  }
}
