package com.tortefen.android.di.component;

import com.tortefen.android.feature.upload.PartnerBrandPresentDrawer;
import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for PartnerBrandPresentDrawer; Factory creates one per instance.
 */
public interface PartnerBrandPresentDrawerSubcomponent extends AndroidInjector<PartnerBrandPresentDrawer> {

    public interface Factory extends AndroidInjector.Factory<PartnerBrandPresentDrawer> {
    }
}
