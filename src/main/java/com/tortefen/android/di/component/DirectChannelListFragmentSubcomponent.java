package com.tortefen.android.di.component;

import com.tortefen.android.feature.dm.DirectChannelListFragment;

import dagger.android.AndroidInjector;

/**
 * Members injector for DirectChannelListFragment. Its Factory is the AndroidInjector.Factory that
 * creates it.
 */
public interface DirectChannelListFragmentSubcomponent extends AndroidInjector<DirectChannelListFragment> {
    public static interface Factory extends AndroidInjector.Factory<DirectChannelListFragment> {
    }
}
