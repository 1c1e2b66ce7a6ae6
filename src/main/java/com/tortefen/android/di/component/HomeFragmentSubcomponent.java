package com.tortefen.android.di.component;

import com.tortefen.android.feature.feed.home.HomeFragment;

import dagger.android.AndroidInjector;

/**
 * Members injector for HomeFragment. Its Factory is the AndroidInjector.Factory that creates it.
 */
public interface HomeFragmentSubcomponent extends AndroidInjector<HomeFragment> {
    public static interface Factory extends AndroidInjector.Factory<HomeFragment> {
    }
}
