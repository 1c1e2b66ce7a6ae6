package com.tortefen.android.di.component;

import com.tortefen.android.feature.feed.PartnershipInformationDrawer;
import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for PartnershipInformationDrawer; Factory creates one per instance.
 */
public interface PartnershipInformationDrawerSubcomponent extends AndroidInjector<PartnershipInformationDrawer> {

    public interface Factory extends AndroidInjector.Factory<PartnershipInformationDrawer> {
    }
}
