package com.tortefen.android.di.component;

import com.tortefen.android.feature.filter.goodstype.GoodsTypeFilterDrawer;

import dagger.android.AndroidInjector;

/**
 * Members injector for GoodsTypeFilterDrawer. Its Factory is the AndroidInjector.Factory that
 * creates it.
 */
public interface GoodsTypeFilterDrawerSubcomponent extends AndroidInjector<GoodsTypeFilterDrawer> {
    public static interface Factory extends AndroidInjector.Factory<GoodsTypeFilterDrawer> {
    }
}
