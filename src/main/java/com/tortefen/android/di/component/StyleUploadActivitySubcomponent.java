package com.tortefen.android.di.component;

import com.tortefen.android.feature.upload.mvrx.style.StyleUploadActivity;

import dagger.android.AndroidInjector;

/**
 * Members injector for StyleUploadActivity. Its Factory is the AndroidInjector.Factory that
 * creates it.
 */
public interface StyleUploadActivitySubcomponent extends AndroidInjector<StyleUploadActivity> {
    public static interface Factory extends AndroidInjector.Factory<StyleUploadActivity> {
    }
}
