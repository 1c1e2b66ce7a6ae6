package com.tortefen.android.di.component;

import com.tortefen.android.feature.photopicker.PhotoPickerFragment;

import dagger.android.AndroidInjector;

/**
 * Members injector for PhotoPickerFragment. Its Factory is the AndroidInjector.Factory that
 * creates it.
 */
public interface PhotoPickerFragmentSubcomponent extends AndroidInjector<PhotoPickerFragment> {
    public static interface Factory extends AndroidInjector.Factory<PhotoPickerFragment> {
    }
}
