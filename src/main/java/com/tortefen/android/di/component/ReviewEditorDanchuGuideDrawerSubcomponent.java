package com.tortefen.android.di.component;

import com.tortefen.android.feature.upload.mvrx.review.editor.ReviewEditorDanchuGuideDrawer;
import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for ReviewEditorDanchuGuideDrawer; Factory creates one for each drawer
 * instance.
 */
public interface ReviewEditorDanchuGuideDrawerSubcomponent extends AndroidInjector<ReviewEditorDanchuGuideDrawer> {

    public interface Factory extends AndroidInjector.Factory<ReviewEditorDanchuGuideDrawer> {
    }
}
