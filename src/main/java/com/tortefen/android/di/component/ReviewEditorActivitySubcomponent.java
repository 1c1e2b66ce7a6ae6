/*
 * Injector type whose inherited inject method fills the injected members of a
 * ReviewEditorActivity.
 */
package com.tortefen.android.di.component;

import com.tortefen.android.feature.upload.mvrx.review.editor.ReviewEditorActivity;

import dagger.android.AndroidInjector;

/**
 * {@link ReviewEditorActivity}에 의존성을 주입하는 Dagger subcomponent입니다.
 */
public interface ReviewEditorActivitySubcomponent extends AndroidInjector<ReviewEditorActivity> {
    /**
     * create receives the activity instance and returns the injector for it.
     */
    interface Factory extends AndroidInjector.Factory<ReviewEditorActivity> {
    }
}
