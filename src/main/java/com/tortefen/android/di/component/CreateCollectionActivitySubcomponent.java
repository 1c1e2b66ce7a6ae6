package com.tortefen.android.di.component;

import com.tortefen.android.feature.collection.CreateCollectionActivity;
import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for CreateCollectionActivity; Factory creates one per instance.
 */
public interface CreateCollectionActivitySubcomponent extends AndroidInjector<CreateCollectionActivity> {

    public interface Factory extends AndroidInjector.Factory<CreateCollectionActivity> {
    }
}
