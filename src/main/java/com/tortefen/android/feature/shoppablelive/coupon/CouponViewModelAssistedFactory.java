/*
 * Adapts CouponsStateFactory to the MvRxViewModel.Factory interface, so a generic Mavericks state
 * can produce a LiveCouponsViewModel and the adapter can be exposed to the graph as a Provider.
 */
package com.tortefen.android.feature.shoppablelive.coupon;

import com.airbnb.mvrx.MavericksState;
import com.tortefen.android.mavericks.MvRxViewModel;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class CouponViewModelAssistedFactory implements MvRxViewModel.Factory {

    private final CouponsStateFactory factory;

    CouponViewModelAssistedFactory(CouponsStateFactory factory) {
        this.factory = factory;
    }

    @Override
    public MvRxViewModel create(MavericksState viewModelContext) {
        // The state must be a LiveCouponsState; any other MavericksState makes this cast throw
        // ClassCastException.
        return createViewModel((LiveCouponsState) viewModelContext);
    }

    public LiveCouponsViewModel createViewModel(LiveCouponsState viewState) {
        return factory.createViewState(viewState);
    }

    /**
     * The returned Provider hands back this same adapter object on every get.
     */
    public static Provider<?> asProvider(CouponsStateFactory factory) {
        return InstanceFactory.create(new CouponViewModelAssistedFactory(factory));
    }

}
