package com.tortefen.android.di.component;

import com.tortefen.android.feature.upload.mvrx.review.mylist.MyReviewListFragment;

import dagger.android.AndroidInjector;

/**
 * Members injector for MyReviewListFragment. Its Factory is the AndroidInjector.Factory that
 * creates it.
 */
public interface MyReviewListFragmentSubcomponent extends AndroidInjector<MyReviewListFragment> {
    public static interface Factory extends AndroidInjector.Factory<MyReviewListFragment> {
    }
}
