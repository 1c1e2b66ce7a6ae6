package com.tortefen.android.di.component;

import com.tortefen.android.feature.intro.dormant.DormantAccountFragment;

import dagger.android.AndroidInjector;

/**
 * Members injector for DormantAccountFragment. Its Factory is the AndroidInjector.Factory that
 * creates it.
 */
public interface DormantAccountFragmentSubcomponent extends AndroidInjector<DormantAccountFragment> {
    public static interface Factory extends AndroidInjector.Factory<DormantAccountFragment> {
    }
}
