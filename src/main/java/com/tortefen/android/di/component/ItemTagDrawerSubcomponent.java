package com.tortefen.android.di.component;

import com.tortefen.android.feature.style.ItemTagDrawer;

import dagger.android.AndroidInjector;

/**
 * Injects ItemTagDrawer's members; Factory is the AndroidInjector factory for that type.
 */
public interface ItemTagDrawerSubcomponent extends AndroidInjector<ItemTagDrawer> {

    public interface Factory extends AndroidInjector.Factory<ItemTagDrawer> {
    }
}
