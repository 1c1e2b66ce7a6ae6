package com.tortefen.android.di.component;

import com.tortefen.android.feature.profile.withdrawal.WithdrawalFragment;

import dagger.android.AndroidInjector;

/**
 * Members injector for WithdrawalFragment. Its Factory is the AndroidInjector.Factory that creates
 * it.
 */
public interface WithdrawalFragmentSubcomponent extends AndroidInjector<WithdrawalFragment> {
    public static interface Factory extends AndroidInjector.Factory<WithdrawalFragment> {
    }
}
