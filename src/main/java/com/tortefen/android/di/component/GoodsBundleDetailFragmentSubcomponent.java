/*
 * Dagger AndroidInjector for GoodsBundleDetailFragment, paired with a nested Factory that creates
 * the injector; declares nothing else.
 */
package com.tortefen.android.di.component;

import com.tortefen.android.feature.shop.goodsbundle.detail.GoodsBundleDetailFragment;
import dagger.android.AndroidInjector;

public interface GoodsBundleDetailFragmentSubcomponent extends AndroidInjector<GoodsBundleDetailFragment> {

    interface Factory extends AndroidInjector.Factory<GoodsBundleDetailFragment> {

    }
}
