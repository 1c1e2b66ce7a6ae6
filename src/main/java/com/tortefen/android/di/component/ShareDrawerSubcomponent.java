/*
 * Dagger AndroidInjector for ShareDrawer, with a nested Factory that builds the injector.
 */
package com.tortefen.android.di.component;

import com.tortefen.android.feature.sharer.ShareDrawer;
import dagger.android.AndroidInjector;

public interface ShareDrawerSubcomponent extends AndroidInjector<ShareDrawer> {

    interface Factory extends AndroidInjector.Factory<ShareDrawer> {

    }
}
