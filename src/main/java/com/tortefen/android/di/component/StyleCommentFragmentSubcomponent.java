/*
 * Injector type whose inherited inject method fills the injected members of a
 * StyleCommentFragment.
 */
package com.tortefen.android.di.component;

import com.tortefen.android.feature.style.comment.StyleCommentFragment;

import dagger.android.AndroidInjector;

/**
 * {@link StyleCommentFragment}에 의존성을 주입하는 Dagger subcomponent입니다.
 */
public interface StyleCommentFragmentSubcomponent extends AndroidInjector<StyleCommentFragment> {
    /**
     * create receives the fragment instance and returns the injector for it.
     */
    interface Factory extends AndroidInjector.Factory<StyleCommentFragment> {
    }
}
