/*
 * Injector type whose inherited inject method fills the injected members of a
 * CollectionListActivity.
 */
package com.tortefen.android.di.component;

import com.tortefen.android.feature.collection.CollectionListActivity;

import dagger.android.AndroidInjector;

/**
 * {@link CollectionListActivity}에 의존성을 주입하는 Dagger subcomponent입니다.
 */
public interface CollectionListActivitySubcomponent extends AndroidInjector<CollectionListActivity> {
    /**
     * create receives the activity instance and returns the injector for it.
     */
    interface Factory extends AndroidInjector.Factory<CollectionListActivity> {
    }
}
