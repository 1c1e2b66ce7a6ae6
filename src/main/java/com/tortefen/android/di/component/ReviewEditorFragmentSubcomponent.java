package com.tortefen.android.di.component;

import com.tortefen.android.feature.upload.mvrx.review.editor.ReviewEditorFragment;
import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for ReviewEditorFragment; Factory creates one per instance.
 */
public interface ReviewEditorFragmentSubcomponent extends AndroidInjector<ReviewEditorFragment> {

    public interface Factory extends AndroidInjector.Factory<ReviewEditorFragment> {
    }
}
