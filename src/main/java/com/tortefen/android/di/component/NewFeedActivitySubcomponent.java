package com.tortefen.android.di.component;

import com.tortefen.android.feature.feed.newfeed.NewFeedActivity;

import dagger.android.AndroidInjector;

/**
 * Members injector for NewFeedActivity. Its Factory is the AndroidInjector.Factory that creates
 * it.
 */
public interface NewFeedActivitySubcomponent extends AndroidInjector<NewFeedActivity> {
    public static interface Factory extends AndroidInjector.Factory<NewFeedActivity> {
    }
}
