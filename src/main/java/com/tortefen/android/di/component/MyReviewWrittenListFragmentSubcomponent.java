package com.tortefen.android.di.component;

import com.tortefen.android.feature.upload.mvrx.review.mylist.written.MyReviewWrittenListFragment;

import dagger.android.AndroidInjector;

/**
 * Members injector for MyReviewWrittenListFragment. Its Factory is the AndroidInjector.Factory
 * that creates it.
 */
public interface MyReviewWrittenListFragmentSubcomponent extends AndroidInjector<MyReviewWrittenListFragment> {
    public static interface Factory extends AndroidInjector.Factory<MyReviewWrittenListFragment> {
    }
}
