/*
 * Injector type whose inherited inject method fills the injected members of an
 * AdPushConsentingDrawer.
 */
package com.tortefen.android.di.component;

import com.tortefen.android.feature.main.AdPushConsentingDrawer;

import dagger.android.AndroidInjector;

/**
 * {@link AdPushConsentingDrawer}에 의존성을 주입하는 Dagger subcomponent입니다.
 */
public interface AdPushConsentingDrawerSubcomponent extends AndroidInjector<AdPushConsentingDrawer> {
    /**
     * create receives the drawer instance and returns the injector for it.
     */
    interface Factory extends AndroidInjector.Factory<AdPushConsentingDrawer> {
    }
}
