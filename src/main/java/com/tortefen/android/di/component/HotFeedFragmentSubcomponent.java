package com.tortefen.android.di.component;

import com.tortefen.android.feature.feed.hot.HotFeedFragment;

import dagger.android.AndroidInjector;

/**
 * Members injector for HotFeedFragment. Its Builder is the AndroidInjector.Factory that creates
 * it.
 */
public interface HotFeedFragmentSubcomponent extends AndroidInjector<HotFeedFragment> {
    public static interface Builder extends AndroidInjector.Factory<HotFeedFragment> {
    }
}
