/*
 * Dagger AndroidInjector for ShoppableLiveActivity, with a nested Factory that creates the
 * injector; no other members.
 */
package com.tortefen.android.di.component;

import com.tortefen.android.feature.shoppablelive.ShoppableLiveActivity;
import dagger.android.AndroidInjector;

public interface ShoppableLiveActivitySubcomponent extends AndroidInjector<ShoppableLiveActivity> {

    interface Factory extends AndroidInjector.Factory<ShoppableLiveActivity> {

    }
}
