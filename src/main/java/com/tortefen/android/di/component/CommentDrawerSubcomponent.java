/*
 * Injector type whose inherited inject method fills the injected members of a CommentDrawer.
 */
package com.tortefen.android.di.component;

import com.tortefen.android.feature.shoppablelive.comment.CommentDrawer;

import dagger.android.AndroidInjector;

/**
 * {@link CommentDrawer}에 의존성을 주입하는 Dagger subcomponent입니다.
 */
public interface CommentDrawerSubcomponent extends AndroidInjector<CommentDrawer> {
    /**
     * create receives the drawer instance and returns the injector for it.
     */
    interface Factory extends AndroidInjector.Factory<CommentDrawer> {
    }
}
