package com.tortefen.android.di.component;

import com.tortefen.android.feature.intro.agreement.AgreementDrawer;
import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for AgreementDrawer; Factory creates one per instance.
 */
public interface AgreementDrawerSubcomponent extends AndroidInjector<AgreementDrawer> {

    public interface Factory extends AndroidInjector.Factory<AgreementDrawer> {
    }
}
