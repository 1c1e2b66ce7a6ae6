package com.tortefen.android.di.component;

import com.tortefen.android.feature.upload.mvrx.review.editor.guide.ReviewEditorGuideFragment;
import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for ReviewEditorGuideFragment; Factory creates one for each fragment
 * instance.
 */
public interface ReviewEditorGuideFragmentSubcomponent extends AndroidInjector<ReviewEditorGuideFragment> {

    public interface Factory extends AndroidInjector.Factory<ReviewEditorGuideFragment> {
    }
}
