package com.tortefen.android.di.component;

import com.tortefen.android.feature.shop.CouponReceiveActivity;
import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for CouponReceiveActivity; Factory creates one per instance.
 */
public interface CouponReceiveActivitySubcomponent extends AndroidInjector<CouponReceiveActivity> {

    public interface Factory extends AndroidInjector.Factory<CouponReceiveActivity> {
    }
}
