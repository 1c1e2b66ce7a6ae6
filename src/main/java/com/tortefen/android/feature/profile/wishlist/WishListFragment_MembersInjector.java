/*
 * Static helpers that write dependencies straight into WishListFragment fields. injectFactory sets
 * eventTracker from an EventTracker, and injectRouter sets koreFactory from an
 * ActionViewModel.ViewModelFactory.
 */
package com.tortefen.android.feature.profile.wishlist;

import app.event.EventTracker;

import com.tortefen.android.feature.shared.ActionViewModel;

public final class WishListFragment_MembersInjector {
    public static void injectFactory(WishListFragment wishListFragment, EventTracker eventTracker) {
        wishListFragment.eventTracker = eventTracker;
    }

    public static void injectRouter(WishListFragment wishListFragment, ActionViewModel.ViewModelFactory viewModelFactory) {
        wishListFragment.koreFactory = viewModelFactory;
    }
}
