/*
 * Injector type whose inherited inject method fills the injected members of an OldHotFeedFragment.
 */
package com.tortefen.android.di.component;

import com.tortefen.android.feature.feed.hot.OldHotFeedFragment;

import dagger.android.AndroidInjector;

/**
 * {@link OldHotFeedFragment}에 의존성을 주입하는 Dagger subcomponent입니다.
 */
public interface OldHotFeedFragmentSubcomponent extends AndroidInjector<OldHotFeedFragment> {
    /**
     * create receives the fragment instance and returns its injector.
     */
    interface Factory extends AndroidInjector.Factory<OldHotFeedFragment> {
    }
}
