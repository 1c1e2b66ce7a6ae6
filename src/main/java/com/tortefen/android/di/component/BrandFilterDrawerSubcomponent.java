/*
 * Dagger AndroidInjector for BrandFilterDrawer, plus a nested Factory that creates it; nothing
 * else declared.
 */
package com.tortefen.android.di.component;

import com.tortefen.android.feature.filter.brand.BrandFilterDrawer;
import dagger.android.AndroidInjector;

public interface BrandFilterDrawerSubcomponent extends AndroidInjector<BrandFilterDrawer> {

    interface Factory extends AndroidInjector.Factory<BrandFilterDrawer> {

    }
}
