package com.tortefen.android.di.component;

import com.tortefen.android.feature.upload.mvrx.review.ReviewUploadFragment;

import dagger.android.AndroidInjector;

/**
 * Members injector for ReviewUploadFragment. Its Factory is the AndroidInjector.Factory that
 * creates it.
 */
public interface ReviewUploadFragmentSubcomponent extends AndroidInjector<ReviewUploadFragment> {
    public static interface Factory extends AndroidInjector.Factory<ReviewUploadFragment> {
    }
}
