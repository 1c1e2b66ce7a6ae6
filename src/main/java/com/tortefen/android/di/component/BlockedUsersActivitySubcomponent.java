package com.tortefen.android.di.component;

import com.tortefen.android.feature.setting.blockuser.BlockedUsersActivity;

import dagger.android.AndroidInjector;

/**
 * Members injector for BlockedUsersActivity. Its Factory is the AndroidInjector.Factory that
 * creates it.
 */
public interface BlockedUsersActivitySubcomponent extends AndroidInjector<BlockedUsersActivity> {
    public static interface Factory extends AndroidInjector.Factory<BlockedUsersActivity> {
    }
}
