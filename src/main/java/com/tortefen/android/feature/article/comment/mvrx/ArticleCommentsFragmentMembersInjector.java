/*
 * Static setters that write a ViewModelFactory and an EventTracker into an
 * ArticleCommentsFragment's fields, replacing any earlier values. Neither setter checks its
 * argument.
 */
package com.tortefen.android.feature.article.comment.mvrx;

import app.event.EventTracker;
import dagger.MembersInjector;

public final class ArticleCommentsFragmentMembersInjector {
  public static void injectViewModelFactory(ArticleCommentsFragment instance,
      ArticleCommentsViewModel.ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectStateFactory(ArticleCommentsFragment instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}
