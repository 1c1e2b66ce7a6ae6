package com.tortefen.android.di.component;

import com.tortefen.android.feature.shop.goods.detail.review.ReviewStylingListFragment;

import dagger.android.AndroidInjector;

/**
 * Members injector for ReviewStylingListFragment. Its Factory is the AndroidInjector.Factory that
 * creates it.
 */
public interface ReviewStylingListFragmentSubcomponent extends AndroidInjector<ReviewStylingListFragment> {
    public static interface Factory extends AndroidInjector.Factory<ReviewStylingListFragment> {
    }
}
