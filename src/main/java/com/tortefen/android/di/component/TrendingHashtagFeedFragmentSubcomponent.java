package com.tortefen.android.di.component;

import com.tortefen.android.feature.feed.oldhashtag.TrendingHashtagFeedFragment;

import dagger.android.AndroidInjector;

/**
 * Injects TrendingHashtagFeedFragment's members; Factory creates the injector for each fragment
 * instance.
 */
public interface TrendingHashtagFeedFragmentSubcomponent extends AndroidInjector<TrendingHashtagFeedFragment> {

    public interface Factory extends AndroidInjector.Factory<TrendingHashtagFeedFragment> {
    }
}
