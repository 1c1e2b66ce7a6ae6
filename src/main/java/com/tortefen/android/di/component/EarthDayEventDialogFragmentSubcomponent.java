package com.tortefen.android.di.component;

import com.tortefen.android.feature.main.marketingevents.EarthDayEventDialogFragment;

import dagger.android.AndroidInjector;

/**
 * Members injector for EarthDayEventDialogFragment. Its Factory is the AndroidInjector.Factory
 * that creates it.
 */
public interface EarthDayEventDialogFragmentSubcomponent extends AndroidInjector<EarthDayEventDialogFragment> {
    public static interface Factory extends AndroidInjector.Factory<EarthDayEventDialogFragment> {
    }
}
