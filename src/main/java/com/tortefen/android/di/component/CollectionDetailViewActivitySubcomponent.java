/*
 * Dagger AndroidInjector for CollectionDetailViewActivity, paired with a nested Factory that
 * creates the injector; declares nothing else.
 */
package com.tortefen.android.di.component;

import com.tortefen.android.feature.collection.CollectionDetailViewActivity;
import dagger.android.AndroidInjector;

public interface CollectionDetailViewActivitySubcomponent extends AndroidInjector<CollectionDetailViewActivity> {

    interface Factory extends AndroidInjector.Factory<CollectionDetailViewActivity> {

    }
}
