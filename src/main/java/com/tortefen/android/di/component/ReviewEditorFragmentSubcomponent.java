package com.tortefen.android.di.component;

import com.tortefen.android.feature.upload.mvrx.review.editor.ReviewEditorFragment;
import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for ReviewEditorFragment; Builder creates one per instance.
 */
public interface ReviewEditorFragmentSubcomponent extends AndroidInjector<ReviewEditorFragment> {

    public interface Builder extends AndroidInjector.Factory<ReviewEditorFragment> {
    }
}
