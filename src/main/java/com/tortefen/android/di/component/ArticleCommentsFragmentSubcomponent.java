package com.tortefen.android.di.component;

import com.tortefen.android.feature.article.comment.mvrx.ArticleCommentsFragment;
import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for ArticleCommentsFragment; Factory creates one per instance.
 */
public interface ArticleCommentsFragmentSubcomponent extends AndroidInjector<ArticleCommentsFragment> {

    public interface Factory extends AndroidInjector.Factory<ArticleCommentsFragment> {
    }
}
