package com.tortefen.android.di.component;

import com.tortefen.android.feature.shoppablelive.AdvertisementUiFragment;
import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for AdvertisementUiFragment; Factory creates one per instance.
 */
public interface AdvertisementUiFragmentSubcomponent extends AndroidInjector<AdvertisementUiFragment> {

    public interface Factory extends AndroidInjector.Factory<AdvertisementUiFragment> {
    }
}
