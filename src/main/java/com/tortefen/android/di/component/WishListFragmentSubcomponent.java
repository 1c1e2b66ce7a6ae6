package com.tortefen.android.di.component;

import com.tortefen.android.feature.profile.wishlist.WishListFragment;

import dagger.android.AndroidInjector;

/**
 * Members injector for WishListFragment. Its Factory is the AndroidInjector.Factory that creates
 * it.
 */
public interface WishListFragmentSubcomponent extends AndroidInjector<WishListFragment> {
    public static interface Factory extends AndroidInjector.Factory<WishListFragment> {
    }
}
