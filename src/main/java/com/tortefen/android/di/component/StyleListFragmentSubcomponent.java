package com.tortefen.android.di.component;

import com.tortefen.android.feature.feed.stylelist.oneandthreegrid.StyleListFragment;

import dagger.android.AndroidInjector;

/**
 * Members injector for StyleListFragment. Its Factory is the AndroidInjector.Factory that creates
 * it.
 */
public interface StyleListFragmentSubcomponent extends AndroidInjector<StyleListFragment> {
    public static interface Factory extends AndroidInjector.Factory<StyleListFragment> {
    }
}
