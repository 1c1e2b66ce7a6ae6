package com.tortefen.android.di.component;

import com.tortefen.android.feature.profile.wishlist.WishListActivity;

import dagger.android.AndroidInjector;

/**
 * Members injector for WishListActivity. Its Factory is the AndroidInjector.Factory that creates
 * it.
 */
public interface WishListActivitySubcomponent extends AndroidInjector<WishListActivity> {
    public static interface Factory extends AndroidInjector.Factory<WishListActivity> {
    }
}
