package com.tortefen.android.di.component;

import com.tortefen.android.feature.feed.qna.QnaFeedFragment;

import dagger.android.AndroidInjector;

/**
 * Injects QnaFeedFragment's members; Factory creates the injector for each fragment instance.
 */
public interface QnaFeedFragmentSubcomponent extends AndroidInjector<QnaFeedFragment> {

    public interface Factory extends AndroidInjector.Factory<QnaFeedFragment> {
    }
}
