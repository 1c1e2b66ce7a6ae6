/*
 * Builds HomeBannerViewModel instances from an initial HomeBannerState and a CommunityRepository.
 * createViewModel asks the stored provider for a repository on each call, so any sharing depends
 * on that provider. provideViewModel takes both values directly.
 */
package com.tortefen.android.feature.feed.home.banner.viewmodel;

import javax.inject.Provider;
import com.tortefen.android.repository.CommunityRepository;

public final class HomeViewModelModule {
    private final Provider<CommunityRepository> provider;

    public HomeViewModelModule(Provider<CommunityRepository> provider) {  
        this.provider = provider;
    }

    public HomeBannerViewModel createViewModel(HomeBannerState initialState) {
        return provideViewModel(initialState, provider.get());
    }

    public static HomeViewModelModule create(Provider<CommunityRepository> provider) {  
        return new HomeViewModelModule(provider);
    }

    public static HomeBannerViewModel provideViewModel(HomeBannerState initialState,
            CommunityRepository provider) {  
        return new HomeBannerViewModel(initialState, provider);
    }
}
