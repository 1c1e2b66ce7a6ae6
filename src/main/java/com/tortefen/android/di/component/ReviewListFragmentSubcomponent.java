package com.tortefen.android.di.component;

import com.tortefen.android.feature.shop.goods.detail.review.review.ReviewListFragment;
import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for ReviewListFragment; Builder creates one per instance.
 */
public interface ReviewListFragmentSubcomponent extends AndroidInjector<ReviewListFragment> {

    public interface Builder extends AndroidInjector.Factory<ReviewListFragment> {
    }
}
