package com.tortefen.android.di.component;

import com.tortefen.android.feature.feed.stylelist.twogrid.StyleList2GridActivity;

import dagger.android.AndroidInjector;

/**
 * Members injector for StyleList2GridActivity. Its Factory is the AndroidInjector.Factory that
 * creates it.
 */
public interface StyleList2GridActivitySubcomponent extends AndroidInjector<StyleList2GridActivity> {
    public static interface Factory extends AndroidInjector.Factory<StyleList2GridActivity> {
    }
}
