package com.tortefen.android.di.component;

import com.tortefen.android.feature.shop.CouponListActivity;
import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for CouponListActivity; Factory creates one per instance.
 */
public interface CouponListActivitySubcomponent extends AndroidInjector<CouponListActivity> {

    public interface Factory extends AndroidInjector.Factory<CouponListActivity> {
    }
}
