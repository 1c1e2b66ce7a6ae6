package com.tortefen.android.di.component;

import com.tortefen.android.feature.style.ItemTagDrawer;

import dagger.android.AndroidInjector;

/**
 * Injects ItemTagDrawer's members; Builder is the AndroidInjector factory for that type.
 */
public interface ItemTagDrawerSubcomponent extends AndroidInjector<ItemTagDrawer> {

    public interface Builder extends AndroidInjector.Factory<ItemTagDrawer> {
    }
}
