/*
 * Dagger AndroidInjector for QuestionFeedFragment, with a nested Factory that creates it; no other
 * members.
 */
package com.tortefen.android.di.component;

import com.tortefen.android.feature.feed.qna.QuestionFeedFragment;
import dagger.android.AndroidInjector;

public interface QuestionFeedFragmentSubcomponent extends AndroidInjector<QuestionFeedFragment> {

    interface Factory extends AndroidInjector.Factory<QuestionFeedFragment> {

    }
}
