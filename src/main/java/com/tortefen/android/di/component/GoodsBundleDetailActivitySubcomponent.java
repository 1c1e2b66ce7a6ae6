/*
 * Dagger AndroidInjector for GoodsBundleDetailActivity, paired with a nested Factory that creates
 * the injector; declares nothing else.
 */
package com.tortefen.android.di.component;

import com.tortefen.android.feature.shop.goodsbundle.detail.GoodsBundleDetailActivity;
import dagger.android.AndroidInjector;

public interface GoodsBundleDetailActivitySubcomponent extends AndroidInjector<GoodsBundleDetailActivity> {

    interface Factory extends AndroidInjector.Factory<GoodsBundleDetailActivity> {

    }
}
