package com.tortefen.android.di.component;

import com.tortefen.android.feature.photopicker.PhotoPickerDetailViewFragment;
import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for PhotoPickerDetailViewFragment; Factory creates one per instance.
 */
public interface PhotoPickerDetailViewFragmentSubcomponent extends AndroidInjector<PhotoPickerDetailViewFragment> {

    public interface Factory extends AndroidInjector.Factory<PhotoPickerDetailViewFragment> {
    }
}
