package com.tortefen.android.di.component;

import com.tortefen.android.feature.feed.qna.QnaFeedsActivity;

import dagger.android.AndroidInjector;

/**
 * Injects QnaFeedsActivity's members; Builder is the AndroidInjector factory for that type.
 */
public interface QnaFeedsActivitySubcomponent extends AndroidInjector<QnaFeedsActivity> {

    public interface Builder extends AndroidInjector.Factory<QnaFeedsActivity> {
    }
}
