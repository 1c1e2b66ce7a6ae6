/*
 * Injector type whose inherited inject method fills the injected members of a
 * FeaturedContentsViewAllActivity.
 */
package com.tortefen.android.di.component;

import com.tortefen.android.feature.feed.hot.featured.FeaturedContentsViewAllActivity;

import dagger.android.AndroidInjector;

/**
 * {@link FeaturedContentsViewAllActivity}에 의존성을 주입하는 Dagger subcomponent입니다.
 */
public interface FeaturedContentsViewAllActivitySubcomponent extends AndroidInjector<FeaturedContentsViewAllActivity> {
    /**
     * create receives the activity instance and returns the injector bound to that instance.
     */
    interface Factory extends AndroidInjector.Factory<FeaturedContentsViewAllActivity> {
    }
}
