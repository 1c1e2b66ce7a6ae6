package com.tortefen.android.di.component;

import com.tortefen.android.feature.main.ReviewRequestDrawer;
import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for ReviewRequestDrawer; Factory creates one per instance.
 */
public interface ReviewRequestDrawerSubcomponent extends AndroidInjector<ReviewRequestDrawer> {

    public interface Factory extends AndroidInjector.Factory<ReviewRequestDrawer> {
    }
}
