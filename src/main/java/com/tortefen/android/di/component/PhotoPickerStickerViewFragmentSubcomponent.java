package com.tortefen.android.di.component;

import com.tortefen.android.feature.photopicker.PhotoPickerStickerViewFragment;

import dagger.android.AndroidInjector;

/**
 * Members injector for PhotoPickerStickerViewFragment. Its Factory is the AndroidInjector.Factory
 * that creates it.
 */
public interface PhotoPickerStickerViewFragmentSubcomponent extends AndroidInjector<PhotoPickerStickerViewFragment> {
    public static interface Factory extends AndroidInjector.Factory<PhotoPickerStickerViewFragment> {
    }
}
