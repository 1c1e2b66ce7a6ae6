package com.tortefen.android.di.component;

import com.tortefen.android.feature.shop.goods.detail.GoodsDetailActivity;

import dagger.android.AndroidInjector;

/**
 * Members injector for GoodsDetailActivity. Its Factory is the AndroidInjector.Factory that
 * creates it.
 */
public interface GoodsDetailActivitySubcomponent extends AndroidInjector<GoodsDetailActivity> {
    public static interface Factory extends AndroidInjector.Factory<GoodsDetailActivity> {
    }
}
