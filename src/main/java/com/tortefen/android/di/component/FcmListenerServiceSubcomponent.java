/*
 * Injector type whose inherited inject method fills the injected members of an
 * SSFCMListenerService.
 */
package com.tortefen.android.di.component;

import com.tortefen.android.SSFCMListenerService;

import dagger.android.AndroidInjector;

/**
 * {@link SSFCMListenerService}에 의존성을 주입하는 Dagger subcomponent입니다.
 */
public interface FcmListenerServiceSubcomponent extends AndroidInjector<SSFCMListenerService> {
    /**
     * create receives the service instance and returns the injector for it.
     */
    interface Factory extends AndroidInjector.Factory<SSFCMListenerService> {
    }
}
