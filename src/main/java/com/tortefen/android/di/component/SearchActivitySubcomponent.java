/*
 * Injector type whose inherited inject method fills the injected members of a SearchActivity.
 */
package com.tortefen.android.di.component;

import com.tortefen.android.feature.search.SearchActivity;

import dagger.android.AndroidInjector;

/**
 * {@link SearchActivity}에 의존성을 주입하는 Dagger subcomponent입니다.
 */
public interface SearchActivitySubcomponent extends AndroidInjector<SearchActivity> {
    /**
     * create receives the activity and returns its injector.
     */
    interface Factory extends AndroidInjector.Factory<SearchActivity> {
    }
}
