package com.tortefen.android.di.component;

import com.tortefen.android.feature.shop.oldbrand.BrandFollowersFragment;

import dagger.android.AndroidInjector;

/**
 * Members injector for BrandFollowersFragment. Its Factory is the AndroidInjector.Factory that
 * creates it.
 */
public interface BrandFollowersFragmentSubcomponent extends AndroidInjector<BrandFollowersFragment> {
    public static interface Factory extends AndroidInjector.Factory<BrandFollowersFragment> {
    }
}
