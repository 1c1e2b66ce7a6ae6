/*
 * Dagger AndroidInjector for QuestionUploadActivity, with a nested Factory that creates the
 * injector; no other members.
 */
package com.tortefen.android.di.component;

import com.tortefen.android.feature.upload.mvrx.qna.QuestionUploadActivity;
import dagger.android.AndroidInjector;

public interface QuestionUploadActivitySubcomponent extends AndroidInjector<QuestionUploadActivity> {

    interface Factory extends AndroidInjector.Factory<QuestionUploadActivity> {

    }
}
