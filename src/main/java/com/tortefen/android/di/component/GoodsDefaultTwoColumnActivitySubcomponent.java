package com.tortefen.android.di.component;

import com.tortefen.android.feature.shop.GoodsDefaultTwoColumnActivity;

import dagger.android.AndroidInjector;

/**
 * Members injector for GoodsDefaultTwoColumnActivity. Its Factory is the AndroidInjector.Factory
 * that creates it.
 */
public interface GoodsDefaultTwoColumnActivitySubcomponent extends AndroidInjector<GoodsDefaultTwoColumnActivity> {
    public static interface Factory extends AndroidInjector.Factory<GoodsDefaultTwoColumnActivity> {
    }
}
