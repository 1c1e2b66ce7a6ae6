package com.tortefen.android.di.component;

import com.tortefen.android.feature.feed.oldhashtag.NewHashtagFeedFragment;

import dagger.android.AndroidInjector;

/**
 * Injects NewHashtagFeedFragment's members; Factory creates the injector for each fragment
 * instance.
 */
public interface NewHashtagFeedFragmentSubcomponent extends AndroidInjector<NewHashtagFeedFragment> {

    public interface Factory extends AndroidInjector.Factory<NewHashtagFeedFragment> {
    }
}
