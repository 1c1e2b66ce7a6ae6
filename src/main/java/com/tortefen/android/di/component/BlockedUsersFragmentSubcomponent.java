package com.tortefen.android.di.component;

import com.tortefen.android.feature.setting.blockuser.BlockedUsersFragment;

import dagger.android.AndroidInjector;

/**
 * Members injector for BlockedUsersFragment. Its Factory is the AndroidInjector.Factory that
 * creates it.
 */
public interface BlockedUsersFragmentSubcomponent extends AndroidInjector<BlockedUsersFragment> {
    public static interface Factory extends AndroidInjector.Factory<BlockedUsersFragment> {
    }
}
