package com.tortefen.android.di.component;

import com.tortefen.android.feature.shop.PointFragment;

import dagger.android.AndroidInjector;

/**
 * Members injector for PointFragment. Its Builder is the AndroidInjector.Factory that creates it.
 */
public interface PointFragmentSubcomponent extends AndroidInjector<PointFragment> {
    public static interface Builder extends AndroidInjector.Factory<PointFragment> {
    }
}
