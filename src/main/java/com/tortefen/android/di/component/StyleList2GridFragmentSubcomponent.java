package com.tortefen.android.di.component;

import com.tortefen.android.feature.feed.stylelist.twogrid.StyleList2GridFragment;

import dagger.android.AndroidInjector;

/**
 * Members injector for StyleList2GridFragment. Its Factory is the AndroidInjector.Factory that
 * creates it.
 */
public interface StyleList2GridFragmentSubcomponent extends AndroidInjector<StyleList2GridFragment> {
    public static interface Factory extends AndroidInjector.Factory<StyleList2GridFragment> {
    }
}
