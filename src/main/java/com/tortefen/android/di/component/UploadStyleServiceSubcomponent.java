/*
 * Dagger AndroidInjector for UploadStyleService, with a nested Factory that creates it; no other
 * members.
 */
package com.tortefen.android.di.component;

import com.tortefen.android.feature.upload.UploadStyleService;
import dagger.android.AndroidInjector;

public interface UploadStyleServiceSubcomponent extends AndroidInjector<UploadStyleService> {

    interface Factory extends AndroidInjector.Factory<UploadStyleService> {

    }
}
