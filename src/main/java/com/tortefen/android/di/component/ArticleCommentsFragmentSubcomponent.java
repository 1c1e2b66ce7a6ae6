package com.tortefen.android.di.component;

import com.tortefen.android.feature.article.comment.mvrx.ArticleCommentsFragment;
import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for ArticleCommentsFragment; Builder creates one per instance.
 */
public interface ArticleCommentsFragmentSubcomponent extends AndroidInjector<ArticleCommentsFragment> {

    public interface Builder extends AndroidInjector.Factory<ArticleCommentsFragment> {
    }
}
