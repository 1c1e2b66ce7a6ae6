/*
 * Dagger AndroidInjector for LiveCouponsFragment, with a nested Factory that creates the injector;
 * no other members.
 */
package com.tortefen.android.di.component;

import com.tortefen.android.feature.shoppablelive.coupon.LiveCouponsFragment;
import dagger.android.AndroidInjector;

public interface LiveCouponsFragmentSubcomponent extends AndroidInjector<LiveCouponsFragment> {

    interface Factory extends AndroidInjector.Factory<LiveCouponsFragment> {

    }
}
