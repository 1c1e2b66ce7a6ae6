package com.tortefen.android.di.component;

import com.tortefen.android.feature.setting.blockuser.BlockedUsersActivity;

import dagger.android.AndroidInjector;

/**
 * Members injector for BlockedUsersActivity. Its Builder is the AndroidInjector.Factory that
 * creates it.
 */
public interface BlockedUsersActivitySubcomponent extends AndroidInjector<BlockedUsersActivity> {
    public static interface Builder extends AndroidInjector.Factory<BlockedUsersActivity> {
    }
}
