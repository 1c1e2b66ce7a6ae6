package com.tortefen.android.di.component;

import com.tortefen.android.feature.upload.mvrx.review.ReviewUploadActivity;

import dagger.android.AndroidInjector;

/**
 * Members injector for ReviewUploadActivity. Its Factory is the AndroidInjector.Factory that
 * creates it.
 */
public interface ReviewUploadActivitySubcomponent extends AndroidInjector<ReviewUploadActivity> {
    public static interface Factory extends AndroidInjector.Factory<ReviewUploadActivity> {
    }
}
