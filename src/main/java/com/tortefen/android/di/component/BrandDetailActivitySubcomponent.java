package com.tortefen.android.di.component;

import com.tortefen.android.feature.shop.brand.detail.BrandDetailActivity;

import dagger.android.AndroidInjector;

/**
 * Members injector for BrandDetailActivity. Its Factory is the AndroidInjector.Factory that
 * creates it.
 */
public interface BrandDetailActivitySubcomponent extends AndroidInjector<BrandDetailActivity> {
    public static interface Factory extends AndroidInjector.Factory<BrandDetailActivity> {
    }
}
