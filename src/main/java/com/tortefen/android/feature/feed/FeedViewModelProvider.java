package com.tortefen.android.feature.feed;

import com.airbnb.mvrx.n0;
import com.tortefen.android.mavericks.MvRxViewModel;

public final class FeedViewModelProvider implements MvRxViewModel.Factory {
    private final FeedStateFactory stateFactory;

    FeedViewModelProvider(FeedStateFactory stateFactory) {
        this.stateFactory = stateFactory;
    }

    @Override
    public MvRxViewModel create(n0 viewState) {
        // Throws ClassCastException when given any state other than PartnershipInformationState.
        return createState((PartnershipInformationState) viewState);
    }

    public PartnershipInformationViewModel createState(PartnershipInformationState viewState) {
        return stateFactory.createState(viewState);
    }

    /**
     * Every view model built through the returned value shares this one FeedStateFactory.
     */
    public static f.a.a<?> createFactoryProvider(FeedStateFactory stateFactory) {
        return c.b.e_2.a(new FeedViewModelProvider(stateFactory));
    }
}
