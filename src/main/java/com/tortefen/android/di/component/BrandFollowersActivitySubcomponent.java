package com.tortefen.android.di.component;

import com.tortefen.android.feature.shop.oldbrand.BrandFollowersActivity;

import dagger.android.AndroidInjector;

/**
 * Members injector for BrandFollowersActivity. Its Factory is the AndroidInjector.Factory that
 * creates it.
 */
public interface BrandFollowersActivitySubcomponent extends AndroidInjector<BrandFollowersActivity> {
    public static interface Factory extends AndroidInjector.Factory<BrandFollowersActivity> {
    }
}
