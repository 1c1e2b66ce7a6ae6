package com.tortefen.android.di.component;

import com.tortefen.android.feature.photopicker.PhotoPickerCropViewFragment;
import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for PhotoPickerCropViewFragment; Factory creates one per instance.
 */
public interface PhotoPickerCropViewFragmentSubcomponent extends AndroidInjector<PhotoPickerCropViewFragment> {

    public interface Factory extends AndroidInjector.Factory<PhotoPickerCropViewFragment> {
    }
}
