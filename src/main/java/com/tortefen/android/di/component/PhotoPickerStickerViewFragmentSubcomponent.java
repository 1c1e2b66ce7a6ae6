package com.tortefen.android.di.component;

import com.tortefen.android.feature.photopicker.PhotoPickerStickerViewFragment;

import dagger.android.AndroidInjector;

/**
 * Members injector for PhotoPickerStickerViewFragment. Its Builder is the AndroidInjector.Factory
 * that creates it.
 */
public interface PhotoPickerStickerViewFragmentSubcomponent extends AndroidInjector<PhotoPickerStickerViewFragment> {
    public static interface Builder extends AndroidInjector.Factory<PhotoPickerStickerViewFragment> {
    }
}
