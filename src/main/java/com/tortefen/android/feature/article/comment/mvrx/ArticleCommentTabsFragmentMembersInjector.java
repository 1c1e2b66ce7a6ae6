/*
 * Static setters that write a view model factory and a UserStore into an
 * ArticleCommentTabsFragment's fields. Each call replaces whatever value the field held before.
 */
package com.tortefen.android.feature.article.comment.mvrx;

import app.user.store.UserStore;
import dagger.MembersInjector;

public final class ArticleCommentTabsFragmentMembersInjector {
  public static void injectViewModelFactory(ArticleCommentTabsFragment instance, ArticleCommentViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAnalytics(ArticleCommentTabsFragment instance, UserStore userStore) {
    instance.userStore = userStore;
  }
}
