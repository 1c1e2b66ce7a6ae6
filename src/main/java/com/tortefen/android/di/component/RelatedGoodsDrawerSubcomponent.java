/*
 * Injector type whose inherited inject method fills the injected members of a RelatedGoodsDrawer.
 */
package com.tortefen.android.di.component;

import com.tortefen.android.feature.shoppablelive.shopping.RelatedGoodsDrawer;

import dagger.android.AndroidInjector;

/**
 * {@link RelatedGoodsDrawer}에 의존성을 주입하는 Dagger subcomponent입니다.
 */
public interface RelatedGoodsDrawerSubcomponent extends AndroidInjector<RelatedGoodsDrawer> {
    /**
     * create receives the drawer instance and returns the injector for it.
     */
    interface Factory extends AndroidInjector.Factory<RelatedGoodsDrawer> {
    }
}
