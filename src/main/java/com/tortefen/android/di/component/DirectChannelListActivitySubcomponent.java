package com.tortefen.android.di.component;

import com.tortefen.android.feature.dm.DirectChannelListActivity;

import dagger.android.AndroidInjector;

/**
 * Members injector for DirectChannelListActivity. Its Factory is the AndroidInjector.Factory that
 * creates it.
 */
public interface DirectChannelListActivitySubcomponent extends AndroidInjector<DirectChannelListActivity> {
    public static interface Factory extends AndroidInjector.Factory<DirectChannelListActivity> {
    }
}
