/*
 * Injector type whose inherited inject method fills the injected members of a ReplayUiFragment.
 */
package com.tortefen.android.di.component;

import com.tortefen.android.feature.shoppablelive.ReplayUiFragment;

import dagger.android.AndroidInjector;

/**
 * {@link ReplayUiFragment}에 의존성을 주입하는 Dagger subcomponent입니다.
 */
public interface ReplayUiFragmentSubcomponent extends AndroidInjector<ReplayUiFragment> {
    /**
     * create receives the fragment instance and returns its injector.
     */
    interface Factory extends AndroidInjector.Factory<ReplayUiFragment> {
    }
}
