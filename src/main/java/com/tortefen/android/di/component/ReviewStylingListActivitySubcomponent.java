package com.tortefen.android.di.component;

import com.tortefen.android.feature.shop.goods.detail.review.ReviewStylingListActivity;

import dagger.android.AndroidInjector;

/**
 * Members injector for ReviewStylingListActivity. Its Factory is the AndroidInjector.Factory that
 * creates it.
 */
public interface ReviewStylingListActivitySubcomponent extends AndroidInjector<ReviewStylingListActivity> {
    public static interface Factory extends AndroidInjector.Factory<ReviewStylingListActivity> {
    }
}
