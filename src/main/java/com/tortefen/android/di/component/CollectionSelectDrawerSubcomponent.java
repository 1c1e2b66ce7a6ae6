/*
 * Injector type whose inherited inject method fills the injected members of a
 * CollectionSelectDrawer.
 */
package com.tortefen.android.di.component;

import com.tortefen.android.feature.collection.select.CollectionSelectDrawer;

import dagger.android.AndroidInjector;

/**
 * {@link CollectionSelectDrawer}에 의존성을 주입하는 Dagger subcomponent입니다.
 */
public interface CollectionSelectDrawerSubcomponent extends AndroidInjector<CollectionSelectDrawer> {
    /**
     * create receives the drawer instance and returns the injector for it.
     */
    interface Factory extends AndroidInjector.Factory<CollectionSelectDrawer> {
    }
}
