package com.tortefen.android.di.component;

import com.tortefen.android.feature.photopicker.PhotoPickerActivity;
import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for PhotoPickerActivity; Factory creates one per instance.
 */
public interface PhotoPickerActivitySubcomponent extends AndroidInjector<PhotoPickerActivity> {

    public interface Factory extends AndroidInjector.Factory<PhotoPickerActivity> {
    }
}
