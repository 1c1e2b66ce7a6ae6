/*
 * Injector type whose inherited inject method fills the injected members of a
 * ManageAddressActivity.
 */
package com.tortefen.android.di.component;

import com.tortefen.android.feature.setting.address.ManageAddressActivity;

import dagger.android.AndroidInjector;

/**
 * {@link ManageAddressActivity}에 의존성을 주입하는 Dagger subcomponent입니다.
 */
public interface ManageAddressActivitySubcomponent extends AndroidInjector<ManageAddressActivity> {
    /**
     * create receives the activity instance and returns the injector for it.
     */
    interface Factory extends AndroidInjector.Factory<ManageAddressActivity> {
    }
}
