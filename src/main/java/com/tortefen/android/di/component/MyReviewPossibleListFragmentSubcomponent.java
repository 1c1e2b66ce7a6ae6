package com.tortefen.android.di.component;

import com.tortefen.android.feature.upload.mvrx.review.mylist.possible.MyReviewPossibleListFragment;

import dagger.android.AndroidInjector;

/**
 * Members injector for MyReviewPossibleListFragment. Its Factory is the AndroidInjector.Factory
 * that creates it.
 */
public interface MyReviewPossibleListFragmentSubcomponent extends AndroidInjector<MyReviewPossibleListFragment> {
    public static interface Factory extends AndroidInjector.Factory<MyReviewPossibleListFragment> {
    }
}
