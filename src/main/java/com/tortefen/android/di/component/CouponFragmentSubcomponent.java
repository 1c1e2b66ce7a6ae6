package com.tortefen.android.di.component;

import com.tortefen.android.feature.shop.coupon.CouponFragment;
import dagger.android.AndroidInjector;

/**
 * Dagger Android injector filling CouponFragment's fields; Factory is its creating factory.
 */
public interface CouponFragmentSubcomponent extends AndroidInjector<CouponFragment> {

    public interface Factory extends AndroidInjector.Factory<CouponFragment> {
    }
}
