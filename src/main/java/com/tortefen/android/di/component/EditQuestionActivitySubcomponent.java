package com.tortefen.android.di.component;

import com.tortefen.android.feature.upload.EditQuestionActivity;

import dagger.android.AndroidInjector;

/**
 * Injects EditQuestionActivity's members; Factory is the AndroidInjector factory for that type.
 */
public interface EditQuestionActivitySubcomponent extends AndroidInjector<EditQuestionActivity> {

    public interface Factory extends AndroidInjector.Factory<EditQuestionActivity> {
    }
}
