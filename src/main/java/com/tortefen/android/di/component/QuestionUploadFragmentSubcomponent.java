/*
 * Dagger AndroidInjector for QuestionUploadFragment, with a nested Factory that creates the
 * injector; no other members.
 */
package com.tortefen.android.di.component;

import com.tortefen.android.feature.upload.mvrx.qna.QuestionUploadFragment;
import dagger.android.AndroidInjector;

public interface QuestionUploadFragmentSubcomponent extends AndroidInjector<QuestionUploadFragment> {

    interface Factory extends AndroidInjector.Factory<QuestionUploadFragment> {

    }
}
