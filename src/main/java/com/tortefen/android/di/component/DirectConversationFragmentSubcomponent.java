package com.tortefen.android.di.component;

import com.tortefen.android.feature.dm.DirectConversationFragment;

import dagger.android.AndroidInjector;

/**
 * Members injector for DirectConversationFragment. Its Factory is the AndroidInjector.Factory that
 * creates it.
 */
public interface DirectConversationFragmentSubcomponent extends AndroidInjector<DirectConversationFragment> {
    public static interface Factory extends AndroidInjector.Factory<DirectConversationFragment> {
    }
}
