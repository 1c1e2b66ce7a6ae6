package com.tortefen.android.di.component;

import com.tortefen.android.feature.article.comment.mvrx.ArticleCommentsActivity;
import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for ArticleCommentsActivity; Factory creates one per instance.
 */
public interface ArticleCommentsActivitySubcomponent extends AndroidInjector<ArticleCommentsActivity> {

    public interface Factory extends AndroidInjector.Factory<ArticleCommentsActivity> {
    }
}
