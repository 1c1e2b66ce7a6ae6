package com.tortefen.android.di.component;

import com.tortefen.android.feature.upload.mvrx.review.mylist.possible.MyReviewPossibleListFragment;

import dagger.android.AndroidInjector;

/**
 * Members injector for MyReviewPossibleListFragment. Its Builder is the AndroidInjector.Factory
 * that creates it.
 */
public interface MyReviewPossibleListFragmentSubcomponent extends AndroidInjector<MyReviewPossibleListFragment> {
    public static interface Builder extends AndroidInjector.Factory<MyReviewPossibleListFragment> {
    }
}
