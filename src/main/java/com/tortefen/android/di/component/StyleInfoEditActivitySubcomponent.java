package com.tortefen.android.di.component;

import com.tortefen.android.feature.upload.StyleInfoEditActivity;

import dagger.android.AndroidInjector;

/**
 * Members injector for StyleInfoEditActivity. Its Builder is the AndroidInjector.Factory that
 * creates it.
 */
public interface StyleInfoEditActivitySubcomponent extends AndroidInjector<StyleInfoEditActivity> {
    public static interface Builder extends AndroidInjector.Factory<StyleInfoEditActivity> {
    }
}
