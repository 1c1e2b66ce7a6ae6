package com.tortefen.android.di.component;

import com.tortefen.android.feature.intro.dormant.DormantAccountActivity;

import dagger.android.AndroidInjector;

/**
 * Members injector for DormantAccountActivity. Its Factory is the AndroidInjector.Factory that
 * creates it.
 */
public interface DormantAccountActivitySubcomponent extends AndroidInjector<DormantAccountActivity> {
    public static interface Factory extends AndroidInjector.Factory<DormantAccountActivity> {
    }
}
