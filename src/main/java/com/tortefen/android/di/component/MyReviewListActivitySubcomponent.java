package com.tortefen.android.di.component;

import com.tortefen.android.feature.upload.mvrx.review.mylist.MyReviewListActivity;

import dagger.android.AndroidInjector;

/**
 * Members injector for MyReviewListActivity. Its Factory is the AndroidInjector.Factory that
 * creates it.
 */
public interface MyReviewListActivitySubcomponent extends AndroidInjector<MyReviewListActivity> {
    public static interface Factory extends AndroidInjector.Factory<MyReviewListActivity> {
    }
}
