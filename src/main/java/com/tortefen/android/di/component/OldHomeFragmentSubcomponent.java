/*
 * Injector type whose inherited inject method fills the injected members of an OldHomeFragment.
 */
package com.tortefen.android.di.component;

import com.tortefen.android.feature.feed.home.OldHomeFragment;

import dagger.android.AndroidInjector;

/**
 * {@link OldHomeFragment}에 의존성을 주입하는 Dagger subcomponent입니다.
 */
public interface OldHomeFragmentSubcomponent extends AndroidInjector<OldHomeFragment> {
    /**
     * create receives the fragment and returns its injector.
     */
    interface Factory extends AndroidInjector.Factory<OldHomeFragment> {
    }
}
