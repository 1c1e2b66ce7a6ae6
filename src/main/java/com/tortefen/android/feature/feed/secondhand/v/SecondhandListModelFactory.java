/*
 * Builds a SecondhandFeedsLoader, which needs both a SecondhandContentsRepository and a
 * CheckVerifiedPhoneNumber. get resolves the two providers on every call and passes the results to
 * newInstance. Whether the loader and its checker share one repository depends on what the
 * repository provider returns.
 */
package com.tortefen.android.feature.feed.secondhand.v;

import com.tortefen.android.feature.feed.secondhand.SecondhandContentsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecondhandListModelFactory implements Factory<SecondhandFeedsLoader> {
    private final Provider<CheckVerifiedPhoneNumber> headerModelProvider;
    private final Provider<SecondhandContentsRepository> secondhandStateProvider;

    /**
     * The repository provider is the first argument even though the checker provider's field is
     * declared first. create keeps this same order.
     */
    public SecondhandListModelFactory(Provider<SecondhandContentsRepository> secondhandStateProvider, Provider<CheckVerifiedPhoneNumber> headerModelProvider) {
        this.secondhandStateProvider = secondhandStateProvider;
        this.headerModelProvider = headerModelProvider;
    }

    @Override
    public SecondhandFeedsLoader get() {
        // The repository comes before the checker, matching the loader's constructor.
        return newInstance(this.secondhandStateProvider.get(), this.headerModelProvider.get());
    }

    public static SecondhandListModelFactory create(Provider<SecondhandContentsRepository> secondhandStateProvider, Provider<CheckVerifiedPhoneNumber> headerModelProvider) {
        return new SecondhandListModelFactory(secondhandStateProvider, headerModelProvider);
    }

    public static SecondhandFeedsLoader newInstance(SecondhandContentsRepository secondhandContentsRepository, CheckVerifiedPhoneNumber checkVerifiedPhoneNumber) {
        return new SecondhandFeedsLoader(secondhandContentsRepository, checkVerifiedPhoneNumber);
    }
}
