package com.tortefen.android.di.component;

import com.tortefen.android.feature.feed.qna.QnaFeedsActivity;

import dagger.android.AndroidInjector;

/**
 * Injects QnaFeedsActivity's members; Factory is the AndroidInjector factory for that type.
 */
public interface QnaFeedsActivitySubcomponent extends AndroidInjector<QnaFeedsActivity> {

    public interface Factory extends AndroidInjector.Factory<QnaFeedsActivity> {
    }
}
