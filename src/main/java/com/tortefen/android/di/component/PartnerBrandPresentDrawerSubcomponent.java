package com.tortefen.android.di.component;

import com.tortefen.android.feature.upload.PartnerBrandPresentDrawer;
import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for PartnerBrandPresentDrawer; Builder creates one per instance.
 */
public interface PartnerBrandPresentDrawerSubcomponent extends AndroidInjector<PartnerBrandPresentDrawer> {

    public interface Builder extends AndroidInjector.Factory<PartnerBrandPresentDrawer> {
    }
}
