/*
 * Dagger AndroidInjector for LiveCouponsDrawer, with a nested Factory that creates it; no other
 * members.
 */
package com.tortefen.android.di.component;

import com.tortefen.android.feature.shoppablelive.coupon.LiveCouponsDrawer;
import dagger.android.AndroidInjector;

public interface LiveCouponsDrawerSubcomponent extends AndroidInjector<LiveCouponsDrawer> {

    interface Factory extends AndroidInjector.Factory<LiveCouponsDrawer> {

    }
}
