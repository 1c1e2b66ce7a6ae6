package com.tortefen.android.di.component;

import com.tortefen.android.feature.main.ReviewRequestDrawer;
import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for ReviewRequestDrawer; Builder creates one per instance.
 */
public interface ReviewRequestDrawerSubcomponent extends AndroidInjector<ReviewRequestDrawer> {

    public interface Builder extends AndroidInjector.Factory<ReviewRequestDrawer> {
    }
}
