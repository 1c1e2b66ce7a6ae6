package com.tortefen.android.di.component;

import com.tortefen.android.feature.shop.PointFragment;

import dagger.android.AndroidInjector;

/**
 * Members injector for PointFragment. Its Factory is the AndroidInjector.Factory that creates it.
 */
public interface PointFragmentSubcomponent extends AndroidInjector<PointFragment> {
    public static interface Factory extends AndroidInjector.Factory<PointFragment> {
    }
}
