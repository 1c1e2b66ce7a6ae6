/*
 * Dagger AndroidInjector for CartDrawer, with a nested Factory that builds the injector.
 */
package com.tortefen.android.di.component;

import com.tortefen.android.feature.shoppablelive.shopping.CartDrawer;
import dagger.android.AndroidInjector;

public interface CartDrawerSubcomponent extends AndroidInjector<CartDrawer> {

    interface Factory extends AndroidInjector.Factory<CartDrawer> {

    }
}
