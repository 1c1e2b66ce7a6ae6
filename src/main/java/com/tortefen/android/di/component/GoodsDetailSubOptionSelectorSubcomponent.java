package com.tortefen.android.di.component;

import com.tortefen.android.feature.shop.goods.detail.optionselector.GoodsDetailSubOptionSelector;

import dagger.android.AndroidInjector;

/**
 * Members injector for GoodsDetailSubOptionSelector. Its Builder is the AndroidInjector.Factory
 * that creates it.
 */
public interface GoodsDetailSubOptionSelectorSubcomponent extends AndroidInjector<GoodsDetailSubOptionSelector> {
    public static interface Builder extends AndroidInjector.Factory<GoodsDetailSubOptionSelector> {
    }
}
