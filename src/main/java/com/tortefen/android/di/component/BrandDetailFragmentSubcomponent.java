package com.tortefen.android.di.component;

import com.tortefen.android.feature.shop.brand.detail.BrandDetailFragment;

import dagger.android.AndroidInjector;

/**
 * Members injector for BrandDetailFragment. Its Factory is the AndroidInjector.Factory that
 * creates it.
 */
public interface BrandDetailFragmentSubcomponent extends AndroidInjector<BrandDetailFragment> {
    public static interface Factory extends AndroidInjector.Factory<BrandDetailFragment> {
    }
}
