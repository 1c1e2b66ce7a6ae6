package com.tortefen.android.di.component;

import com.tortefen.android.feature.upload.mvrx.review.editor.guide.ReviewEditorGuideActivity;
import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for ReviewEditorGuideActivity; Factory creates one for each activity
 * instance.
 */
public interface ReviewEditorGuideActivitySubcomponent extends AndroidInjector<ReviewEditorGuideActivity> {

    public interface Factory extends AndroidInjector.Factory<ReviewEditorGuideActivity> {
    }
}
