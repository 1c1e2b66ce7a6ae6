/*
 * Builds a SecondhandFeedViewModel from a SecondhandFeedState that the caller supplies, plus four
 * dependencies taken from providers. The state cannot come from a provider, so createController
 * takes it as an argument, resolves all four providers itself on every call and passes everything
 * to newInstance. The static create and newInstance methods let callers skip building the instance
 * or the providers.
 */
package com.tortefen.android.feature.feed.secondhand;

import com.tortefen.android.feature.feed.secondhand.v.CheckVerifiedPhoneNumber;
import com.tortefen.android.feature.feed.secondhand.v.SecondhandFeedsLoader;
import com.tortefen.android.feature.feed.secondhand.v.SecondhandNextPageLoader;
import com.tortefen.android.feature.feed.secondhand.v.SecondhandSearch;

import javax.inject.Provider;

public final class SecondhandControllerFactory {
    private final Provider<SecondhandNextPageLoader> footerProvider;
    private final Provider<SecondhandSearch> emptyProvider;
    private final Provider<CheckVerifiedPhoneNumber> loaderProvider;
    private final Provider<SecondhandFeedsLoader> feedProvider;

    /**
     * The constructor takes its providers in a different order from the field declarations. Only
     * these assignments decide which field holds which provider.
     */
    public SecondhandControllerFactory(Provider<SecondhandFeedsLoader> feedProvider, Provider<SecondhandNextPageLoader> footerProvider, Provider<SecondhandSearch> emptyProvider, Provider<CheckVerifiedPhoneNumber> loaderProvider) {
        this.feedProvider = feedProvider;
        this.footerProvider = footerProvider;
        this.emptyProvider = emptyProvider;
        this.loaderProvider = loaderProvider;
    }

    /**
     * The providers are resolved in the order feed, footer, empty, loader, which matches the view
     * model's constructor. Every call asks each provider again, so whether a dependency is shared
     * depends on how that provider is set up.
     */
    public SecondhandFeedViewModel createController(SecondhandFeedState secondhandFeedState) {
        return newInstance(secondhandFeedState, this.feedProvider.get(), this.footerProvider.get(), this.emptyProvider.get(), this.loaderProvider.get());
    }

    public static SecondhandControllerFactory create(Provider<SecondhandFeedsLoader> feedProvider, Provider<SecondhandNextPageLoader> footerProvider, Provider<SecondhandSearch> emptyProvider, Provider<CheckVerifiedPhoneNumber> loaderProvider) {
        return new SecondhandControllerFactory(feedProvider, footerProvider, emptyProvider, loaderProvider);
    }

    /**
     * Use this when all dependencies are already at hand; it creates a new view model each time
     * and involves no providers.
     */
    public static SecondhandFeedViewModel newInstance(SecondhandFeedState secondhandFeedState, SecondhandFeedsLoader secondhandFeedsLoader, SecondhandNextPageLoader secondhandNextPageLoader, SecondhandSearch secondhandSearch, CheckVerifiedPhoneNumber checkVerifiedPhoneNumber) {
        return new SecondhandFeedViewModel(secondhandFeedState, secondhandFeedsLoader, secondhandNextPageLoader, secondhandSearch, checkVerifiedPhoneNumber);
    }
}
