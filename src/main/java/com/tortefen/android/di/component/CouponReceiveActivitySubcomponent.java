package com.tortefen.android.di.component;

import com.tortefen.android.feature.shop.CouponReceiveActivity;
import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for CouponReceiveActivity; Builder creates one per instance.
 */
public interface CouponReceiveActivitySubcomponent extends AndroidInjector<CouponReceiveActivity> {

    public interface Builder extends AndroidInjector.Factory<CouponReceiveActivity> {
    }
}
