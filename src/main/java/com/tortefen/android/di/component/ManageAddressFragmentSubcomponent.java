/*
 * Injector type whose inherited inject method fills the injected members of a
 * ManageAddressFragment.
 */
package com.tortefen.android.di.component;

import com.tortefen.android.feature.setting.address.ManageAddressFragment;

import dagger.android.AndroidInjector;

/**
 * {@link ManageAddressFragment}에 의존성을 주입하는 Dagger subcomponent입니다.
 */
public interface ManageAddressFragmentSubcomponent extends AndroidInjector<ManageAddressFragment> {
    /**
     * create receives the fragment instance and returns the injector for it.
     */
    interface Factory extends AndroidInjector.Factory<ManageAddressFragment> {
    }
}
