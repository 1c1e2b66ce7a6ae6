/*
 * Injector type whose inherited inject method fills the injected members of a
 * CommentDetailActivity.
 */
package com.tortefen.android.di.component;

import com.tortefen.android.feature.feed.comment.CommentDetailActivity;

import dagger.android.AndroidInjector;

/**
 * {@link CommentDetailActivity}에 의존성을 주입하는 Dagger subcomponent입니다.
 */
public interface CommentDetailActivitySubcomponent extends AndroidInjector<CommentDetailActivity> {
    /**
     * create receives the activity instance and returns the injector for it.
     */
    interface Factory extends AndroidInjector.Factory<CommentDetailActivity> {
    }
}
