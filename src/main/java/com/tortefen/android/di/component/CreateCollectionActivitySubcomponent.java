package com.tortefen.android.di.component;

import com.tortefen.android.feature.collection.CreateCollectionActivity;
import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for CreateCollectionActivity; Builder creates one per instance.
 */
public interface CreateCollectionActivitySubcomponent extends AndroidInjector<CreateCollectionActivity> {

    public interface Builder extends AndroidInjector.Factory<CreateCollectionActivity> {
    }
}
