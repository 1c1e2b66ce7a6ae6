package com.tortefen.android.di.component;

import com.tortefen.android.feature.shop.goods.detail.optionselector.GoodsDetailOptionSelector;

import dagger.android.AndroidInjector;

/**
 * Members injector for GoodsDetailOptionSelector. Its Factory is the AndroidInjector.Factory that
 * creates it.
 */
public interface GoodsDetailOptionSelectorSubcomponent extends AndroidInjector<GoodsDetailOptionSelector> {
    public static interface Factory extends AndroidInjector.Factory<GoodsDetailOptionSelector> {
    }
}
