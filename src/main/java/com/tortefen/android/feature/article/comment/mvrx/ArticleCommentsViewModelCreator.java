/*
 * Creates an ArticleCommentsViewModel from a given ArticleCommentsState and four loaders:
 * ArticleCommentsLoader, NextCommentsLoader, ArticleCommentLoader and CommentReplyLoader. The four
 * providers are captured once at construction. get draws one value from each provider per call and
 * passes them, with the state, to newInstance. create is only a static wrapper over the
 * constructor. newInstance lets callers that already hold the loaders skip the providers.
 */
package com.tortefen.android.feature.article.comment.mvrx;

import com.tortefen.android.article.remote.ArticleCommentsLoader;
import com.tortefen.android.article.remote.NextCommentsLoader;
import com.tortefen.android.repository2.ArticleCommentLoader;
import com.tortefen.android.repository2.CommentReplyLoader;

import javax.inject.Provider;

public final class ArticleCommentsViewModelCreator {
  private final Provider<ArticleCommentsLoader> tabRepositoryProvider;
  private final Provider<NextCommentsLoader> commentsRepositoryProvider;
  private final Provider<ArticleCommentLoader> userProvider;
  private final Provider<CommentReplyLoader> settingsProvider;

  public ArticleCommentsViewModelCreator(Provider<ArticleCommentsLoader> tabRepositoryProvider,
      Provider<NextCommentsLoader> commentsRepositoryProvider,
      Provider<ArticleCommentLoader> userProvider, Provider<CommentReplyLoader> settingsProvider) {
    this.tabRepositoryProvider = tabRepositoryProvider;
    this.commentsRepositoryProvider = commentsRepositoryProvider;
    this.userProvider = userProvider;
    this.settingsProvider = settingsProvider;
  }

  public static ArticleCommentsViewModelCreator create(
      Provider<ArticleCommentsLoader> tabRepositoryProvider,
      Provider<NextCommentsLoader> commentsRepositoryProvider,
      Provider<ArticleCommentLoader> userProvider, Provider<CommentReplyLoader> settingsProvider) {
    return new ArticleCommentsViewModelCreator(tabRepositoryProvider, commentsRepositoryProvider, userProvider, settingsProvider);
  }

  /**
   * Passes the state first, then the loaders in the same order that get supplies them, with no
   * checks of its own.
   */
  public static ArticleCommentsViewModel newInstance(ArticleCommentsState state,
      ArticleCommentsLoader tabRepository, NextCommentsLoader commentsRepository,
      ArticleCommentLoader user, CommentReplyLoader settings) {
    return new ArticleCommentsViewModel(state, tabRepository, commentsRepository, user, settings);
  }

  public ArticleCommentsViewModel get(ArticleCommentsState state) {
    // Each call makes four provider lookups, so two view models built by one creator share a
    // loader only if its binding hands back the same object.
    return newInstance(state, tabRepositoryProvider.get(), commentsRepositoryProvider.get(), userProvider.get(), settingsProvider.get());
  }
}
