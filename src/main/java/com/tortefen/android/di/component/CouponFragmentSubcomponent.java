package com.tortefen.android.di.component;

import com.tortefen.android.feature.shop.coupon.CouponFragment;
import dagger.android.AndroidInjector;

/**
 * Dagger Android injector filling CouponFragment's fields; Builder is its creating factory.
 */
public interface CouponFragmentSubcomponent extends AndroidInjector<CouponFragment> {

    public interface Builder extends AndroidInjector.Factory<CouponFragment> {
    }
}
