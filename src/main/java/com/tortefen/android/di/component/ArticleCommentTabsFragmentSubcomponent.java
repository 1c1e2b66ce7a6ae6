package com.tortefen.android.di.component;

import com.tortefen.android.feature.article.comment.mvrx.ArticleCommentTabsFragment;
import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for ArticleCommentTabsFragment; Factory creates one per instance.
 */
public interface ArticleCommentTabsFragmentSubcomponent extends AndroidInjector<ArticleCommentTabsFragment> {

    public interface Factory extends AndroidInjector.Factory<ArticleCommentTabsFragment> {
    }
}
