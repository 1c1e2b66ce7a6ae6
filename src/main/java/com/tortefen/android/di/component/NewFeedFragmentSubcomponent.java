package com.tortefen.android.di.component;

import com.tortefen.android.feature.feed.newfeed.NewFeedFragment;

import dagger.android.AndroidInjector;

/**
 * Members injector for NewFeedFragment. Its Factory is the AndroidInjector.Factory that creates
 * it.
 */
public interface NewFeedFragmentSubcomponent extends AndroidInjector<NewFeedFragment> {
    public static interface Factory extends AndroidInjector.Factory<NewFeedFragment> {
    }
}
