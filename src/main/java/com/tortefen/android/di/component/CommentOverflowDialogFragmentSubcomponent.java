/*
 * Injector type whose inherited inject method fills the injected members of a
 * CommentOverflowDialogFragment.
 */
package com.tortefen.android.di.component;

import com.tortefen.android.feature.shoppablelive.comment.CommentOverflowDialogFragment;

import dagger.android.AndroidInjector;

/**
 * {@link CommentOverflowDialogFragment}에 의존성을 주입하는 Dagger subcomponent입니다.
 */
public interface CommentOverflowDialogFragmentSubcomponent extends AndroidInjector<CommentOverflowDialogFragment> {
    /**
     * create receives the dialog fragment instance and returns the injector bound to that
     * instance.
     */
    interface Factory extends AndroidInjector.Factory<CommentOverflowDialogFragment> {
    }
}
