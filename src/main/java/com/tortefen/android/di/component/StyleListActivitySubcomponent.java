package com.tortefen.android.di.component;

import com.tortefen.android.feature.feed.stylelist.oneandthreegrid.StyleListActivity;

import dagger.android.AndroidInjector;

/**
 * Members injector for StyleListActivity. Its Factory is the AndroidInjector.Factory that creates
 * it.
 */
public interface StyleListActivitySubcomponent extends AndroidInjector<StyleListActivity> {
    public static interface Factory extends AndroidInjector.Factory<StyleListActivity> {
    }
}
