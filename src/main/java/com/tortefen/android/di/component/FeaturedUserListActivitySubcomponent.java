package com.tortefen.android.di.component;

import com.tortefen.android.feature.onboarding.FeaturedUserListActivity;
import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for FeaturedUserListActivity; Factory creates one per instance.
 */
public interface FeaturedUserListActivitySubcomponent extends AndroidInjector<FeaturedUserListActivity> {

    public interface Factory extends AndroidInjector.Factory<FeaturedUserListActivity> {
    }
}
