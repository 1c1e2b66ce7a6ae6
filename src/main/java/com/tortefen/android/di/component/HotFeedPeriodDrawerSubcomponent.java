package com.tortefen.android.di.component;

import com.tortefen.android.feature.feed.hot.HotFeedPeriodDrawer;

import dagger.android.AndroidInjector;

/**
 * Members injector for HotFeedPeriodDrawer. Its Factory is the AndroidInjector.Factory that
 * creates it.
 */
public interface HotFeedPeriodDrawerSubcomponent extends AndroidInjector<HotFeedPeriodDrawer> {
    public static interface Factory extends AndroidInjector.Factory<HotFeedPeriodDrawer> {
    }
}
