package com.tortefen.android.di.component;

import com.tortefen.android.feature.shoppablelive.coupon.TempLiveCouponDownloadActivity;

import dagger.android.AndroidInjector;

/**
 * Injects TempLiveCouponDownloadActivity's members; Factory is the AndroidInjector factory for
 * that type.
 */
public interface TempLiveCouponDownloadActivitySubcomponent extends AndroidInjector<TempLiveCouponDownloadActivity> {

    public interface Factory extends AndroidInjector.Factory<TempLiveCouponDownloadActivity> {
    }
}
