package com.tortefen.android.di.component;

import com.tortefen.android.feature.feed.secondhand.SecondhandFeedActivity;

import dagger.android.AndroidInjector;

/**
 * Injects SecondhandFeedActivity's members; Builder is the AndroidInjector factory for that type.
 */
public interface SecondhandFeedActivitySubcomponent extends AndroidInjector<SecondhandFeedActivity> {

    public interface Builder extends AndroidInjector.Factory<SecondhandFeedActivity> {
    }
}
