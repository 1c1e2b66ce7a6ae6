/*
 * Adapts HomeViewModelModule to MvRxViewModel.Factory. create() casts the Mavericks state to
 * HomeBannerState and lets the module build the HomeBannerViewModel. The static create() wraps one
 * factory in an InstanceFactory provider that hands back that same factory.
 */
package com.tortefen.android.feature.feed.home.banner.viewmodel;

import javax.inject.Provider;
import dagger.internal.InstanceFactory;

import com.airbnb.mvrx.MavericksState;
import com.tortefen.android.mavericks.MvRxViewModel;

public final class HomeViewModelFactory implements MvRxViewModel.Factory {
    private final HomeViewModelModule module;

    HomeViewModelFactory(HomeViewModelModule module) {  
        this.module = module;
    }

    public static Provider<?> create(HomeViewModelModule module) {  
        return InstanceFactory.create(new HomeViewModelFactory(module));
    }

    @Override
    public MvRxViewModel create(MavericksState initialState) {  
        // A state of any other type fails this cast with ClassCastException.
        return createViewModel((HomeBannerState) initialState);
    }

    public HomeBannerViewModel createViewModel(HomeBannerState initialState) {
        return module.createViewModel(initialState);
    }
}
