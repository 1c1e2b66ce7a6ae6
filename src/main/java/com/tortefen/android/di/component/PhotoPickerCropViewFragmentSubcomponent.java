package com.tortefen.android.di.component;

import com.tortefen.android.feature.photopicker.PhotoPickerCropViewFragment;
import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for PhotoPickerCropViewFragment; Builder creates one per instance.
 */
public interface PhotoPickerCropViewFragmentSubcomponent extends AndroidInjector<PhotoPickerCropViewFragment> {

    public interface Builder extends AndroidInjector.Factory<PhotoPickerCropViewFragment> {
    }
}
