/*
 * Injector type whose inherited inject method fills the injected members of a
 * FeaturedContentsViewAllFragment.
 */
package com.tortefen.android.di.component;

import com.tortefen.android.feature.feed.hot.featured.FeaturedContentsViewAllFragment;

import dagger.android.AndroidInjector;

/**
 * {@link FeaturedContentsViewAllFragment}에 의존성을 주입하는 Dagger subcomponent입니다.
 */
public interface FeaturedContentsViewAllFragmentSubcomponent extends AndroidInjector<FeaturedContentsViewAllFragment> {
    /**
     * create receives the fragment instance and returns the injector bound to that instance.
     */
    interface Factory extends AndroidInjector.Factory<FeaturedContentsViewAllFragment> {
    }
}
