package com.tortefen.android.di.component;

import com.tortefen.android.feature.dm.DirectConversationActivity;

import dagger.android.AndroidInjector;

/**
 * Members injector for DirectConversationActivity. Its Factory is the AndroidInjector.Factory that
 * creates it.
 */
public interface DirectConversationActivitySubcomponent extends AndroidInjector<DirectConversationActivity> {
    public static interface Factory extends AndroidInjector.Factory<DirectConversationActivity> {
    }
}
