package com.tortefen.android.di.component;

import com.tortefen.android.feature.upload.StyleInfoEditActivity;

import dagger.android.AndroidInjector;

/**
 * Members injector for StyleInfoEditActivity. Its Factory is the AndroidInjector.Factory that
 * creates it.
 */
public interface StyleInfoEditActivitySubcomponent extends AndroidInjector<StyleInfoEditActivity> {
    public static interface Factory extends AndroidInjector.Factory<StyleInfoEditActivity> {
    }
}
