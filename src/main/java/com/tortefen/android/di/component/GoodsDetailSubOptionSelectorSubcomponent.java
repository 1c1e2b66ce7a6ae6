package com.tortefen.android.di.component;

import com.tortefen.android.feature.shop.goods.detail.optionselector.GoodsDetailSubOptionSelector;

import dagger.android.AndroidInjector;

/**
 * Members injector for GoodsDetailSubOptionSelector. Its Factory is the AndroidInjector.Factory
 * that creates it.
 */
public interface GoodsDetailSubOptionSelectorSubcomponent extends AndroidInjector<GoodsDetailSubOptionSelector> {
    public static interface Factory extends AndroidInjector.Factory<GoodsDetailSubOptionSelector> {
    }
}
