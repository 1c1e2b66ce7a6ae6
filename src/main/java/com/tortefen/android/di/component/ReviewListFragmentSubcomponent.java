package com.tortefen.android.di.component;

import com.tortefen.android.feature.shop.goods.detail.review.review.ReviewListFragment;
import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for ReviewListFragment; Factory creates one per instance.
 */
public interface ReviewListFragmentSubcomponent extends AndroidInjector<ReviewListFragment> {

    public interface Factory extends AndroidInjector.Factory<ReviewListFragment> {
    }
}
