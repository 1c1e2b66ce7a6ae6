package com.tortefen.android.di.component;

import com.tortefen.android.feature.feed.secondhand.SecondhandFeedActivity;

import dagger.android.AndroidInjector;

/**
 * Injects SecondhandFeedActivity's members; Factory is the AndroidInjector factory for that type.
 */
public interface SecondhandFeedActivitySubcomponent extends AndroidInjector<SecondhandFeedActivity> {

    public interface Factory extends AndroidInjector.Factory<SecondhandFeedActivity> {
    }
}
