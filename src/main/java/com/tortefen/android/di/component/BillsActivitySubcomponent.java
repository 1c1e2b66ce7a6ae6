package com.tortefen.android.di.component;

import com.tortefen.android.feature.shop.BillsActivity;

import dagger.android.AndroidInjector;

/**
 * Members injector for BillsActivity. Its Factory is the AndroidInjector.Factory that creates it.
 */
public interface BillsActivitySubcomponent extends AndroidInjector<BillsActivity> {
    public static interface Factory extends AndroidInjector.Factory<BillsActivity> {
    }
}
