package com.tortefen.android.di.component;

import com.tortefen.android.feature.feed.newfeed.NewFeedFragment;

import dagger.android.AndroidInjector;

/**
 * Members injector for NewFeedFragment. Its Builder is the AndroidInjector.Factory that creates
 * it.
 */
public interface NewFeedFragmentSubcomponent extends AndroidInjector<NewFeedFragment> {
    public static interface Builder extends AndroidInjector.Factory<NewFeedFragment> {
    }
}
