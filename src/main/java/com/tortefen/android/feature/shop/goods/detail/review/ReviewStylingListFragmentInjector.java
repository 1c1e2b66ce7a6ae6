/*
 * Writes the given FeatureChecker into the fragment's viewModelFactory field; no other member is
 * set.
 */
package com.tortefen.android.feature.shop.goods.detail.review;

import dagger.MembersInjector;

import app.config.FeatureChecker;

public final class ReviewStylingListFragmentInjector {
    public static void injectMembers(ReviewStylingListFragment reviewStylingListFragment, FeatureChecker featureChecker) {
        reviewStylingListFragment.viewModelFactory = featureChecker;
    }
}
