package com.tortefen.android.di.component;

import com.tortefen.android.feature.feed.hot.HotFeedFragment;

import dagger.android.AndroidInjector;

/**
 * Members injector for HotFeedFragment. Its Factory is the AndroidInjector.Factory that creates
 * it.
 */
public interface HotFeedFragmentSubcomponent extends AndroidInjector<HotFeedFragment> {
    public static interface Factory extends AndroidInjector.Factory<HotFeedFragment> {
    }
}
