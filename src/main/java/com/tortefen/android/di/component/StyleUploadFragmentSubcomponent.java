package com.tortefen.android.di.component;

import com.tortefen.android.feature.upload.mvrx.style.StyleUploadFragment;

import dagger.android.AndroidInjector;

/**
 * Members injector for StyleUploadFragment. Its Factory is the AndroidInjector.Factory that
 * creates it.
 */
public interface StyleUploadFragmentSubcomponent extends AndroidInjector<StyleUploadFragment> {
    public static interface Factory extends AndroidInjector.Factory<StyleUploadFragment> {
    }
}
