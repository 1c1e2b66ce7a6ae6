package com.tortefen.android.di.component;

import com.tortefen.android.feature.feed.stylelist.oneandthreegrid.StyleListActivity;

import dagger.android.AndroidInjector;

/**
 * Members injector for StyleListActivity. Its Builder is the AndroidInjector.Factory that creates
 * it.
 */
public interface StyleListActivitySubcomponent extends AndroidInjector<StyleListActivity> {
    public static interface Builder extends AndroidInjector.Factory<StyleListActivity> {
    }
}
