/*
 * Dagger AndroidInjector for CollectionCreateDrawer, paired with a nested Factory that creates it;
 * declares nothing else.
 */
package com.tortefen.android.di.component;

import com.tortefen.android.feature.collection.create.CollectionCreateDrawer;
import dagger.android.AndroidInjector;

public interface CollectionCreateDrawerSubcomponent extends AndroidInjector<CollectionCreateDrawer> {

    interface Factory extends AndroidInjector.Factory<CollectionCreateDrawer> {

    }
}
