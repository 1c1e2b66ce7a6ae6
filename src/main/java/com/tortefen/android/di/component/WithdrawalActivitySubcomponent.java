package com.tortefen.android.di.component;

import com.tortefen.android.feature.profile.withdrawal.WithdrawalActivity;

import dagger.android.AndroidInjector;

/**
 * Members injector for WithdrawalActivity. Its Factory is the AndroidInjector.Factory that creates
 * it.
 */
public interface WithdrawalActivitySubcomponent extends AndroidInjector<WithdrawalActivity> {
    public static interface Factory extends AndroidInjector.Factory<WithdrawalActivity> {
    }
}
