package com.tortefen.android.di.component;

import com.tortefen.android.feature.search.brand.BrandSearchActivity;

import dagger.android.AndroidInjector;

/**
 * Members injector for BrandSearchActivity. Its Factory is the AndroidInjector.Factory that
 * creates it.
 */
public interface BrandSearchActivitySubcomponent extends AndroidInjector<BrandSearchActivity> {
    public static interface Factory extends AndroidInjector.Factory<BrandSearchActivity> {
    }
}
