/*
 * Assembles LiveCouponsViewModel objects from a LiveCouponsState supplied by the caller, plus a
 * coupon repository wrapper and a DownloadCouponUseCase taken from providers.
 * CouponViewModelAssistedFactory calls createViewState, which fetches both dependencies and hands
 * all three to newInstance.
 */
package com.tortefen.android.feature.shoppablelive.coupon;

import com.tortefen.android.repository.remote.DownloadCouponUseCase;
import javax.inject.Provider;

public final class CouponsStateFactory {

    private final Provider<LiveCouponRepositoryWrapper> couponProvider;
    private final Provider<DownloadCouponUseCase> dataSourceProvider;

    public CouponsStateFactory(Provider<LiveCouponRepositoryWrapper> couponProvider,
            Provider<DownloadCouponUseCase> dataSourceProvider) {
        this.couponProvider = couponProvider;
        this.dataSourceProvider = dataSourceProvider;
    }

    public static CouponsStateFactory create(Provider<LiveCouponRepositoryWrapper> couponProvider,
            Provider<DownloadCouponUseCase> dataSourceProvider) {
        return new CouponsStateFactory(couponProvider, dataSourceProvider);
    }

    /**
     * The argument order matches the LiveCouponsViewModel constructor: state, coupon wrapper, then
     * download use case.
     */
    public static LiveCouponsViewModel newInstance(LiveCouponsState viewState,
            LiveCouponRepositoryWrapper couponRepositoryWrapper, DownloadCouponUseCase dataSource) {
        return new LiveCouponsViewModel(viewState, couponRepositoryWrapper, dataSource);
    }

    public LiveCouponsViewModel createViewState(LiveCouponsState viewState) {
        // Both providers are read on each call, so every view model takes its state from the
        // caller and its dependencies from the graph.
        return newInstance(viewState, couponProvider.get(), dataSourceProvider.get());
    }
}
