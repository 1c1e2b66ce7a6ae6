package com.tortefen.android.di.component;

import com.tortefen.android.feature.shop.CouponListActivity;
import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for CouponListActivity; Builder creates one per instance.
 */
public interface CouponListActivitySubcomponent extends AndroidInjector<CouponListActivity> {

    public interface Builder extends AndroidInjector.Factory<CouponListActivity> {
    }
}
