package com.tortefen.android.di.component;

import com.tortefen.android.feature.intro.agreement.AgreementDrawer;
import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for AgreementDrawer; Builder creates one per instance.
 */
public interface AgreementDrawerSubcomponent extends AndroidInjector<AgreementDrawer> {

    public interface Builder extends AndroidInjector.Factory<AgreementDrawer> {
    }
}
